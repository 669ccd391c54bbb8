// Stand-in for the game's helper library: the content serial number of a Qpay order.
package com.google.extra.a;

public class j {
	public static String b() {
		return Long.toString(System.currentTimeMillis());
	}
}
