/*
 * Singleton that sells items through the com.google.purchase API and hears back from it as a b_2.
 * init stores the static context and registers this object. When the init callback b reports 100,
 * an OrderQueryThread fills orders, and pay searches that list for an entry whose c() equals the
 * price. The billing callback a turns status codes into a tracker result, and after a success with
 * pay type 1 it starts a new order query.
 */
package com.BrilaVik.org;

import android.content.Context;
import android.util.Log;

import com.google.purchase.Purchase;
import com.google.purchase.b_2;
import com.google.purchase.c_2;

import java.util.List;

public final class QpayManager implements b_2{
	private static QpayManager instance = null;
	private PayOrderTracker orderTracker = null;
	static Context context = null;
	List orders;
	
	public static QpayManager getInstance(){
		if(instance == null){
			instance = new QpayManager();
		}
		return instance;
	}
	
	static {
		new EmptyHandler();
	}
	
	private void startOrderQueryThread() {
		Log.d("", "getQpayOrderQueueException!");
		new OrderQueryThread(this).start();
	}

	/**
	 * Returns -1 when no entry's c() matches the price, or when anything throws, for example while
	 * the query thread has not filled orders yet. Returns 0 once the purchase call comes back.
	 */
	public int pay(int isActivityEvent,int price) {
		
		
		try {
			c_2 order = null;
			List list = orders;
			for(int i = 0;i < list.size();i++){
				c_2 orderCheckResItem = (c_2)list.get(i);
				if(orderCheckResItem.c() == price){
					order = orderCheckResItem;
					break;
				}
			}
			if(order != null){
				int resultCode = com.google.a.h.a(16);
				String contentSN = com.google.extra.a.j.b();
				orderTracker = new PayOrderTracker(context);
				// The order's id slot holds the price, and its name is the matched entry's i()
				// value as text.
				orderTracker.recordOrder(0, price, order.i() + "");
				
				
				Purchase.c().a(context, contentSN, "" + resultCode, order, this);
				return 0;
			}else{
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	public void a(int statusCode) {
		int status = 1;
		Log.d("QpayListener", "billing finish, status code = " + statusCode);
		// Codes 102, 104 and 1001 report 0, code 401 reports 2, and any other code keeps 1.
		if (statusCode == 102 || statusCode == 104 || statusCode == 1001) {
			status = 0;
			if(PayManager.getInstance().getPayType() == 1){
				try {
					Purchase.c();
					Purchase.f();
					startOrderQueryThread();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (statusCode == 401) {
			status = 2;
		}
		orderTracker.reportResult(status, Purchase.a(statusCode), statusCode + "");
	}

	public void init(Context context) {
		this.context = context;
		Purchase purchase = null;
		try {
			purchase = Purchase.c();
			Purchase.a("YOUR_QPAY_APP_ID", "");
			purchase.a(context, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void b(int statusCode) {
		Log.d("QpayListener", "Init finish, status code = " + statusCode);
		// Only status 100 starts the order query. After any other init status, orders stays unset
		// and pay returns -1.
		if (statusCode == 100) {
			startOrderQueryThread();
		}
	}
	
}
