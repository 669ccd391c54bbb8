// Stand-in for the Egame billing SDK: reaches no billing service; a payment ends cancelled
// unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
	public static boolean paid = false;

	public static void init(Context context) {
	}

	public static void pay(Context context, Map params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payCancel(params);
		}
	}
}
