/*
 * Singleton that drives the EgamePay SDK and also serves as its listener. init loads
 * "feedata_egame.xml" and sends each item's id and price to native code, and only then calls
 * EgamePay.init. pay puts the pay code into the toolsAlias parameter, records an order of type 13
 * and starts the payment. The SDK's success, failure and cancel callbacks report to whichever
 * tracker the most recent pay created, as status 0, 1 and 2.
 */
package com.BrilaVik.org;

import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.google.extra.f;
import com.google.extra.g;

import java.util.HashMap;
import java.util.Map;

public final class EgamePayManager implements EgamePayListener{
	private static EgamePayManager instance = null;
	private Context context = null;
	private PayOrderTracker orderTracker = null;
	private f feeDataStore = new f();
	public static EgamePayManager getInstance(){
		if(instance == null){
			instance = new EgamePayManager();
		}
		return instance;
	}

	public int pay(int isActivityEvent,int payId,int price) {
		String payCode = null;
		if (payId < 0) {
			payCode = feeDataStore.a(price);
		} else {
			g payItem = feeDataStore.c(payId);
			price = payItem.a();
			payCode = payItem.b();
		}
		if (payCode.length() > 0) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("toolsAlias", payCode);
			params.put("toolsDesc", "");
			orderTracker = new PayOrderTracker(context);
			// The order log stores the resolved price in its id slot, not payId.
			orderTracker.recordOrder(13, price, payCode);
			EgamePay.pay(context, params, this);
			return 0;
		} else {
			return -1;
		}
	}

	public boolean init(Context context) {
		this.context = context;
		this.feeDataStore.a(context, "feedata_egame.xml");
		int payCount = this.feeDataStore.c();
		// When the fee list is empty, init returns false and EgamePay is never initialized.
		if (payCount > 0) {
			int[] mId = new int[payCount];
			int[] mPrice = new int[payCount];
			for (int i = 0; i < payCount; i++) {
				g payItem = this.feeDataStore.b(i);
				mId[i] = payItem.c();
				mPrice[i] = payItem.a();
			}
			jniUtils.nativeInitPayIndexPrice(mId, mPrice);
			EgamePay.init(context);
			return true;

		} else {
			return false;
		}
	}

	@Override
	public void payCancel(Map params) {
		orderTracker.reportResult(2,params.get("toolsDesc") + "","");
	}

	@Override
	public void payFailed(Map params, int errorCode) {
		// The message is toolsDesc followed by the error code, and the code alone is the reason.
		orderTracker.reportResult(1,params.get("toolsDesc") + "" + errorCode, errorCode + "");
	}

	@Override
	public void paySuccess(Map params) {
		orderTracker.reportResult(0,params.get("toolsDesc") + "","");
	}
	
}
