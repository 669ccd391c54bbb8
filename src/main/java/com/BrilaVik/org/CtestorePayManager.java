/*
 * Singleton that sells items through an external store's pay screen. init loads
 * "feedata_ctestore.xml" and passes each item's id and price to native code. pay records an order
 * of type 12 and starts the "ctestore.intent.action.PAY" activity with request code 0.
 * handleResult turns the returned resultCode into a tracker status. Calls must come in the order
 * init, pay, handleResult, because handleResult reports through the tracker that pay creates.
 */
package com.BrilaVik.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.extra.f;
import com.google.extra.g;

public final class CtestorePayManager {
	private static CtestorePayManager instance = null; 
	private PayOrderTracker orderTracker = null;
	private Context context = null;
	private f feeDataStore = new f();
	
	public static CtestorePayManager getInstance(){
		if(instance == null){
			instance = new CtestorePayManager();
		}
		return instance;
	}
	
	
	/**
	 * resultCode 0 reports status 0, 3 reports status 2, and any other value reports status 1. The
	 * code's text is sent as both message and reason, so the tracker always shows it as a toast.
	 */
	public void handleResult(Intent data) {
		Bundle mBundle = data.getExtras();  
        int result = mBundle.getInt("resultCode");
        if(result == 0){
        	orderTracker.reportResult(0, "" + result, result + "");
        }else if(3 ==result){
        	orderTracker.reportResult(2, "" + result, result + "");
        }else{
        	orderTracker.reportResult(1, "" + result, result + "");
        }
	}
	
	/**
	 * A negative payId looks the code up by price; otherwise the item for payId supplies both
	 * price and code. Returns -1 without launching anything when the code is empty.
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
			orderTracker = new PayOrderTracker(context);
			orderTracker.recordOrder(12, payId, payCode);
			// the store's pay screen answers through GameActivity.onActivityResult
			Intent intent = new Intent("ctestore.intent.action.PAY");
			intent.putExtra("payCode", payCode);
			((Activity)context).startActivityForResult(intent, 0);
			return 0;
		} else {
			return -1;
		}
	}

	public boolean init(Context context){
		this.context = context;
		
		feeDataStore.a(this.context,"feedata_ctestore.xml");
		// When the item count is zero, init returns false and nothing is sent to native code.
		int payCount = feeDataStore.c();
		if(payCount > 0){
			int[] mId = new int[payCount];
			int[] mPrice = new int[payCount];
			for(int i = 0;i < payCount;i++){
				g payItem = feeDataStore.b(i);
				mId[i] = payItem.c();
				mPrice[i] = payItem.a();
			}
			jniUtils.nativeInitPayIndexPrice(mId, mPrice);
			return true;
		}else{
			return false;
		}
	}
}
