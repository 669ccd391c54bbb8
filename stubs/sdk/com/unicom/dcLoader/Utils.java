// Stand-in for the Unipay billing SDK: reaches no billing service; a payment ends cancelled (flag 3)
// unless a test sets paid (flag 1); flag 2 is a failure.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public static boolean paid = false;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String payInfo, int flag, int detailCode, String message);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, paid ? 1 : 3, 0, paid ? "Payment done" : "Payment cancelled");
	}
}
