/*
 * Singleton that starts a purchase through the GameInterface billing API. init replaces the fee
 * store with the caller's one, loads "feedata_cmgame.xml" into it and initializes billing with the
 * context cast to Activity. pay then finds a pay code, records the order in a new PayOrderTracker
 * with type 5, and passes the code, a padded id and a CmGameBillingCallback bound to this manager
 * to doBilling. init must run before pay, because pay uses the context and the store that init
 * sets.
 */
package com.BrilaVik.org;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.google.extra.f;
import com.google.extra.g;
import com.google.extra.platform.Utils;

public final class CmGamePayManager {
	private static CmGamePayManager instance = null;
	PayOrderTracker orderTracker = null;
	private static Context appContext = null;
	private f feeDataStore = new f();
	public static CmGamePayManager getInstance(){
		if(instance == null){
			instance = new CmGamePayManager();
		}
		return instance;
	}

	public boolean init(Context context,f payDb) {
		appContext = context;
		feeDataStore = payDb;
		feeDataStore.a(context, "feedata_cmgame.xml");
		GameInterface.initializeApp((Activity)context);
		return true;
	}

	/**
	 * A negative payId looks the pay code up by price. Any other payId takes both price and code
	 * from that item, so the price argument is overwritten. Returns 0 once billing has been
	 * started and -1 when the code is empty.
	 */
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
			orderTracker = new PayOrderTracker(appContext);
			orderTracker.recordOrder(5, payId, payCode);
			
			CmGameBillingCallback payListener = new CmGameBillingCallback(this);
			String strPhone = Utils.get_mmid();
			// left-pad the id with zeros to 16 characters
			String ext2 = "";
			// For example, a 12-character id gets 4 zeros in front. An id of 16 or more characters
			// runs the loop zero times and is sent as it is.
			for (int i = 0;i<(16-strPhone.length());i++){
				ext2 += "0";
			}
			ext2 += strPhone;
			GameInterface.doBilling(appContext, true, true, payCode, ext2, payListener);
			return 0;
		} else {
			return -1;
		}
	}
}
