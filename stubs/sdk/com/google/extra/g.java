// Stand-in for the game's helper library: one fee of the fee table.
package com.google.extra;

public class g {
	private final int id;
	private final int price;
	private final String payCode;

	g(int id, int price, String payCode) {
		this.id = id;
		this.price = price;
		this.payCode = payCode;
	}

	public int a() {
		return price;
	}

	public String b() {
		return payCode;
	}

	public int c() {
		return id;
	}
}
