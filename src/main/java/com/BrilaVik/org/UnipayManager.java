/*
 * Singleton that sells items through the dcLoader Utils and receives its PayResult callback. init
 * loads "feedata_uni_wo.xml" and sends each item's id and price to native code, and returns false
 * when the list is empty. pay records an order of type 7 under the payId and then starts the
 * payment with this object as listener.
 */
package com.BrilaVik.org;

import android.content.Context;

import com.google.extra.f;
import com.google.extra.g;
import com.unicom.dcLoader.Utils;
import com.unicom.dcLoader.Utils.UnipayPayResultListener;

public final class UnipayManager implements UnipayPayResultListener{
	private static UnipayManager instance = null;
	private Context context = null;
	private PayOrderTracker orderTracker = null;
	private f feeDataStore = new f();
	
	public static UnipayManager getInstance(){
		if(instance == null){
			instance = new UnipayManager();
		}
		return instance;
	}
	
	@Override
	public void PayResult(String payInfo, int flag, int detailCode, String message) {
		// Flag 1 reports status 0, flag 2 status 1 and flag 3 status 2. Any other flag reports
		// nothing, so the order stays recorded in the tracker.
		if(flag == 1){
			orderTracker.reportResult(0, message, flag + "");
		}else if(flag == 2){
			orderTracker.reportResult(1, message, flag + "");
		}else if(flag == 3){
			orderTracker.reportResult(2, "" + message, flag + "");
		}
	}
	
	/**
	 * A negative payId looks the pay code up by price; otherwise the item for payId supplies both
	 * price and code. An empty code returns -1 and starts no payment.
	 */
	public int pay(int isActivityEvent,int payId,int price){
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
			orderTracker.recordOrder(7, payId, payCode);
			
			Utils.getInstances().pay(context, payCode, this);
			return 0;
		}else{
			return -1;
		}
	}

	public boolean init(Context context) {
		this.context = context;
		feeDataStore.a(this.context,"feedata_uni_wo.xml");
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
			return true;
		}else{
			return false;
		}
	}
}
