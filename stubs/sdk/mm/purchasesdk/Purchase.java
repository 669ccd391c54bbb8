// Stand-in for the MM billing SDK: reaches no billing service; an order ends cancelled (401)
// unless a test sets paid (102).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static boolean paid = false;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int skipCount) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		listener.onBillingFinish(paid ? 102 : 401, result);
	}

	public static String getReason(int statusCode) {
		return statusCode == 102 ? "Payment done" : "Payment cancelled";
	}
}
