/*
 * Converts a CmGame billing result for the owner's order tracker: code 1 gives status 0, code 2
 * gives status 1, and any other code gives status 2.
 */
package com.BrilaVik.org;

import cn.cmgame.billing.api.GameInterface;

final class CmGameBillingCallback implements GameInterface.IPayCallback {
	private CmGamePayManager owner = null;

	CmGameBillingCallback(CmGamePayManager owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		int status = 2;
		if (resultCode == 1) {
			status = 0;
		} else if (resultCode == 2) {
			status = 1;
		}
		owner.orderTracker.reportResult(status, "" + obj, resultCode + "");
	}
}
