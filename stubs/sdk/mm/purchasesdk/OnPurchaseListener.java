// Stand-in for the MM billing SDK: its listener.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int statusCode);

	void onBillingFinish(int statusCode, HashMap result);
}
