/*
 * Hosts the game: the native game library loads once with the class, onCreate hands this activity
 * to PayManager to set up billing, and results that carry null data are ignored.
 */
package com.BrilaVik.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameActivity extends Activity {
	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayManager.getInstance().init(this);
	}

	// the store's pay screen answers here (Ctestore)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			CtestorePayManager.getInstance().handleResult(data);
		}
	}
}
