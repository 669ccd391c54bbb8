/*
 * Handler that adds nothing to Handler's default message handling; the static initializer of
 * QpayManager creates one.
 */
package com.BrilaVik.org;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {
	
    @Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
