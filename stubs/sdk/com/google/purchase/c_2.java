// Stand-in for the Qpay billing SDK: one order of its list, c() the price, i() the pay code.
package com.google.purchase;

import com.google.extra.g;

public class c_2 {
	private final g fee;

	c_2(g fee) {
		this.fee = fee;
	}

	public int c() {
		return fee.a();
	}

	public String i() {
		return fee.b();
	}
}
