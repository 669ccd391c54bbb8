/*
 * Singleton that sells items through the mm.purchasesdk Purchase API and receives all of its
 * callbacks. init loads "feedata.xml" and sends each item's id and price to native code. It then
 * hands two strings from the store to setAppInfo as app id and key, and initializes Purchase with
 * this listener. pay records an order of type 6 and calls order. onBillingFinish turns the SDK
 * status into a tracker result. Query and unsubscribe results are only printed, and the four
 * download and apply hooks have empty bodies.
 */
package com.BrilaVik.org;

import android.content.Context;
import android.util.Log;

import com.google.extra.f;
import com.google.extra.g;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public final class MmPurchaseManager implements OnPurchaseListener{
	private static MmPurchaseManager instance = null;
	private PayOrderTracker orderTracker = null;
	private Context context = null;
	private f feeDataStore = new f();

	
	public static MmPurchaseManager getInstance(){
		if(instance == null){
			instance = new MmPurchaseManager();
		}
		return instance;
	}

	public boolean init(Context context) {
		this.context = context;
		feeDataStore.a(this.context,"feedata.xml");
		int payCount = feeDataStore.c();
		if(payCount > 0){
			int[] mId = new int[payCount];
			int[] mPrice = new int[payCount];
			for(int i = 0;i < payCount;i++){
				g payItem = feeDataStore.b(i);
				mId[i] = payItem.c();
				mPrice[i] = payItem.a();
			}
			jniUtils.nativeInitPayIndexPrice(mId,mPrice);
			String appId = feeDataStore.a();
			String appKey = feeDataStore.b();
			Purchase purchase = Purchase.getInstance();
			purchase.setAppInfo(appId,appKey,1);
			// An exception from init is only printed, so init still returns true once fee data
			// exists. The SDK reports its own init status later through onInitFinish, which only
			// logs it.
			try {
				purchase.init(context, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}else{
			return false;
		}
	}

	public int pay(int isActivityEvent,int payId,int price) {
		int iRetCode = -1;
		String payCode = null;
		if (payId < 0) {
			payCode = feeDataStore.a(price);
		} else {
			g payItem = feeDataStore.c(payId);
			price = payItem.a();
			payCode = payItem.b();
		}
		if (payCode.length() > 0) {
			orderTracker = new PayOrderTracker(context);
			// The order log stores the resolved price in its id slot, not payId.
			orderTracker.recordOrder(6, price, payCode);
			try {
				Purchase.getInstance().order(context, payCode, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The return value is 0 even when order throws, because the exception is caught above.
			// The recorded order then waits for a billing callback.
			iRetCode = 0;
		} else {
			iRetCode = -1;
		}
		return iRetCode;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}
	public void onBillingFinish(int statusCode, HashMap result) {
		Log.d("MMListener", "billing finish, status code = " + statusCode);
		int purchaseStatus;
		// Status codes 102, 104 and 1001 count as success and report status 0. Every other code
		// reports status 2, so this listener never reports status 1.
		if (statusCode == 102 || statusCode == 104 || statusCode == 1001) {
			purchaseStatus = 0;
			result.get("TradeID");
		} else {
			purchaseStatus = 2;
		}
		System.out.println("code = " + statusCode + " successType " + purchaseStatus);
		// The SDK's reason text for the code becomes the toast message, and the numeric code
		// becomes the logged reason. For example, code 104 reports status 0 with reason "104".
		orderTracker.reportResult(purchaseStatus, Purchase.getReason(statusCode), statusCode + "");
	}

	public void onInitFinish(int statusCode) {
		Log.d("MMListener", "Init finish, status code = " + statusCode);
	}

	public void onQueryFinish(int statusCode, HashMap result) {
		Log.d("MMListener", "license finish, status code = " + statusCode);
		String message = "";
		// For status 101, the message starts with a purchased note and adds LeftDay, OrderId and
		// Paycode, each only when present and not blank. Any other status prints the SDK's reason
		// text instead.
		if (statusCode == 101) {
			StringBuilder messageBuilder = new StringBuilder()
					.append("查询成功,该商品已购买");
			String leftDay = (String) result.get("LeftDay");
			if ((leftDay != null)
					&& (leftDay.trim().length() != 0)) {
				messageBuilder.append("").append(leftDay);
			}
			String orderId = (String) result.get("OrderId");
			if ((orderId != null)
					&& (orderId.trim().length() != 0)) {
				messageBuilder.append(",OrderID ： ").append(orderId);
			}
			String payCode = (String) result.get("Paycode");
			if ((payCode != null)
					&& (payCode.trim().length() != 0)) {
				messageBuilder.append(",Paycode:").append(payCode);
			}
			message = messageBuilder.toString();
		} else {
			message = "" + Purchase.getReason(statusCode);
		}
		System.out.println(message);
	}

	/**
	 * The unsubscribe result is only printed; no tracker is told.
	 */
	public void onUnsubscribeFinish(int statusCode) {
		String message = "" + Purchase.getReason(statusCode);
		System.out.println(message);
	}
	
}
