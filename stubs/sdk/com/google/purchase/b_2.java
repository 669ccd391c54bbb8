// Stand-in for the Qpay billing SDK: its listener, a(status) for an order, b(status) for init.
package com.google.purchase;

public interface b_2 {
	void a(int statusCode);

	void b(int statusCode);
}
