// Stand-in for the Qpay billing SDK: reaches no billing service; its order list is the fee table
// feedata.xml, and an order ends cancelled (401) unless a test sets paid (102).
package com.google.purchase;

import android.content.Context;

import com.google.extra.f;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
	public static boolean paid = false;
	private static final Purchase instance = new Purchase();

	public static Purchase c() {
		return instance;
	}

	public static void a(String appId, String appKey) {
	}

	public void a(Context context, b_2 listener) {
		listener.b(100);
	}

	public List b(Context context) {
		f table = new f();
		table.a(context, "feedata.xml");
		List<c_2> orders = new ArrayList<c_2>();
		for (int i = 0; i < table.c(); i++) {
			orders.add(new c_2(table.b(i)));
		}
		return orders;
	}

	public void a(Context context, String contentSN, String serial, c_2 order, b_2 listener) {
		listener.a(paid ? 102 : 401);
	}

	// drops the order list that the SDK keeps; this stand-in keeps none
	public static void f() {
	}

	public static String a(int statusCode) {
		return statusCode == 102 ? "Payment done" : "Payment cancelled";
	}
}
