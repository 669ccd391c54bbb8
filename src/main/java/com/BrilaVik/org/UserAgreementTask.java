/*
 * Reads agreement.txt through the context that jniUtils holds; OK only closes the alert, and an
 * asset that cannot be opened is just logged.
 */
package com.BrilaVik.org;

import android.app.AlertDialog;
import android.content.Context;

import java.io.IOException;
import java.util.Scanner;

// shows the user agreement (asset agreement.txt) over the game
final class UserAgreementTask implements Runnable {
	@Override
	public void run() {
		Context context = jniUtils.mContext;
		try {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// file as one token.
			String text = new Scanner(context.getAssets().open("agreement.txt"), "UTF-8").useDelimiter("\\A").next();
			new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
