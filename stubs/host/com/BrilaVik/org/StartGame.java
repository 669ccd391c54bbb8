// The start: launches GameActivity under Robolectric (the game's native library is host.ShadowJniUtils,
// which prints what the game gets) and buys each id:price pair of -Dbuy, printing what the player sees.
// -Doperator and -DpayType override the manifest's PAY_OPERATOR and PAY_TYPE. It also stands in for the
// Ctestore store's pay screen, which answers cancelled (resultCode 3).
// mvn -q test -Dtest=StartGame -Dbuy=0:200,9:200 [-Doperator=7]
package com.BrilaVik.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData;
		metaData.putInt("PAY_OPERATOR", Integer.getInteger("operator", metaData.getInt("PAY_OPERATOR")));
		metaData.putInt("PAY_TYPE", Integer.getInteger("payType", metaData.getInt("PAY_TYPE")));
		Activity activity = Robolectric.setupActivity(GameActivity.class);
		for (int i = 0; i < 500 && metaData.getInt("PAY_OPERATOR") == 0 && QpayManager.getInstance().orders == null; i++) {
			Thread.sleep(10);
		}
		for (String pair : System.getProperty("buy", "").split(",")) {
			if (pair.isEmpty()) {
				continue;
			}
			String[] idPrice = pair.split(":");
			System.out.println("player buys id " + idPrice[0] + " at price " + idPrice[1]);
			ShadowToast.reset();
			jniUtils.payMsg(Integer.parseInt(idPrice[1]), Integer.parseInt(idPrice[0]));
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult payScreen = shadowOf(activity).getNextStartedActivityForResult();
			if (payScreen != null) {
				System.out.println("store's pay screen: " + payScreen.intent.getStringExtra("payCode") + " cancelled");
				shadowOf(activity).receiveResult(payScreen.intent, Activity.RESULT_CANCELED,
						new Intent().putExtra("resultCode", 3));
				shadowOf(Looper.getMainLooper()).idle();
			}
			String toast = ShadowToast.getTextOfLatestToast();
			System.out.println("player sees: " + (toast == null ? "no message" : toast));
		}
	}
}
