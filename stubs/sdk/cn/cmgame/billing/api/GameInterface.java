// Stand-in for the CmGame billing SDK: reaches no billing service; a billing ends cancelled (3)
// unless a test sets paid (1); 2 is a failure.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {
	public static boolean paid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(paid ? 1 : 3, billingIndex, paid ? "Payment done" : "Payment cancelled");
	}
}
