/*
 * Thread that stores the list returned by Purchase.c().b, called with QpayManager's static
 * context, in its owner's orders field, which QpayManager.pay searches. If the call throws, the
 * error is printed and orders keeps its earlier value.
 */
package com.BrilaVik.org;

import com.google.purchase.Purchase;

final class OrderQueryThread extends Thread {
	
	private QpayManager owner = null;
	
	OrderQueryThread(QpayManager owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			owner.orders = Purchase.c().b(QpayManager.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
