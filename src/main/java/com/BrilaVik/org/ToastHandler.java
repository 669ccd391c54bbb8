/*
 * Shows the String in each message's obj as a long toast, using the context that the last
 * PayOrderTracker constructor stored.
 */
package com.BrilaVik.org;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
	public void handleMessage(Message msg) {
		Toast.makeText(PayOrderTracker.context, (String)msg.obj, Toast.LENGTH_LONG).show();
	}
}
