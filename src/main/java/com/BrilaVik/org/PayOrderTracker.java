/*
 * Holds one pending order for each instance and reports how it ended. recordOrder fills the order
 * only while it is still empty. reportResult updates PayManager's gift index and coin scheduling,
 * shows any non-empty message as a toast through a static ToastHandler, then logs the order to
 * native code and clears it. The constructor sets the static context that ToastHandler uses, so
 * every toast uses the context of the tracker built most recently.
 */
package com.BrilaVik.org;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public final class PayOrderTracker {
	private int orderType = -1;
	private int orderId = 0;
	private String orderName = "";
	
	static Context context = null;
	public PayOrderTracker(Context c){
		context = c;
		
		String purchaseSession = PayManager.imei;
		String purchaseOrderId = PayManager.orderId + "";
	}
	
	private static Handler handler = new ToastHandler();
	
	public void recordOrder(int type,int id,String name){
		if(this.orderType == -1 && this.orderId == 0 && this.orderName == ""){
			this.orderType = type;
			this.orderId = id;
			this.orderName = name;
		}
	}
	/**
	 * A non-zero status sets the gift index to -1 before scheduleCoinAdd reads it, so a failure
	 * schedules with index -1. A success uses the current index, and the index is reset to -1
	 * afterwards in both cases. The order fields are cleared after the native log, so a second
	 * call on the same tracker logs nothing.
	 */
	public void reportResult(int status,String message,String reason){
		if(status != 0){
			PayManager.getInstance().setGiftIndex(-1);
		}
		PayManager.getInstance().scheduleCoinAdd(PayManager.getInstance().getGiftIndex());
		if(message.length() > 0){
			Message msg = handler.obtainMessage();
			msg.obj = message;
			handler.sendMessage(msg);
		}
		PayManager.getInstance().setGiftIndex(-1);
		if(orderType != -1 || orderId != 0 || orderName != ""){
			if(orderName == null){
				orderName = "";
			}
				jniUtils.nativeOrderLog(orderType,orderName,orderId,status,reason);
			orderType = -1;
			orderId = 0;
			orderName = "";
		}
	}

	
}
