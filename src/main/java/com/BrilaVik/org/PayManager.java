/*
 * Routes the game's purchases to one billing channel picked at start-up. init reads PAY_OPERATOR
 * and PAY_TYPE from the manifest meta-data, reports both to the game and starts the matching
 * channel manager. postPay later calls that same channel's pay on the main thread. The URL and
 * web-dialog helpers also use the activity that init saves, so init must run first.
 */
package com.BrilaVik.org;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.extra.f;

public final class PayManager {
	private static PayManager instance = null;
	private static Activity activity = null;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread the game
	 * calls from.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	static String imei = "";
	static int orderId = 0;
	private int payOperator = -1;
	private int payType = 0;
	private int giftIndex = -1;

	public static PayManager getInstance(){
		if(instance == null){
			instance = new PayManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		PayManager.activity = activity;
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// getInt reads a missing key as 0, which selects the Qpay channel in the switch below.
			payOperator = metaData.getInt("PAY_OPERATOR");
			payType = metaData.getInt("PAY_TYPE");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		jniUtils.init(activity);
		jniUtils.nativePayOperator(payOperator);
		jniUtils.nativePayType(payType);
		// A code with no case starts no channel, and postPay then leaves ret at -1 for every buy.
		switch (payOperator) {
		case 0:
			QpayManager.getInstance().init(activity);
			break;
		case 5:
			CmGamePayManager.getInstance().init(activity, new f());
			break;
		case 6:
			MmPurchaseManager.getInstance().init(activity);
			break;
		case 7:
			UnipayManager.getInstance().init(activity);
			break;
		case 12:
			CtestorePayManager.getInstance().init(activity);
			break;
		case 13:
			EgamePayManager.getInstance().init(activity);
			break;
		}
	}

	public int getPayType() {
		return payType;
	}

	public int getGiftIndex() {
		return giftIndex;
	}

	public void setGiftIndex(int giftIndex) {
		this.giftIndex = giftIndex;
	}

	/**
	 * Posted so the game always hears on the main thread; postPay sends -1 here when no pay
	 * started.
	 */
	public void scheduleCoinAdd(final int index) {
		handler.post(new Runnable() {
			public void run() {
				jniUtils.nativeAddCoinByIndex(index);
			}
		});
	}

	// a buy from the game: price and id go to the channel's pay; a fee with no pay code gives the game -1
	public static void postPay(final int price, final int id) {
		handler.post(new Runnable() {
			public void run() {
				PayManager manager = getInstance();
				manager.setGiftIndex(id);
				int ret = -1;
				switch (manager.payOperator) {
				case 0:
					ret = QpayManager.getInstance().pay(0, price);
					break;
				case 5:
					ret = CmGamePayManager.getInstance().pay(0, id, price);
					break;
				case 6:
					ret = MmPurchaseManager.getInstance().pay(0, id, price);
					break;
				case 7:
					ret = UnipayManager.getInstance().pay(0, id, price);
					break;
				case 12:
					ret = CtestorePayManager.getInstance().pay(0, id, price);
					break;
				case 13:
					ret = EgamePayManager.getInstance().pay(0, id, price);
					break;
				}
				// In the tests, id 9 has no pay code and takes this path, so the gift index is
				// cleared and the game gets -1.
				if (ret < 0) {
					manager.setGiftIndex(-1);
					manager.scheduleCoinAdd(-1);
				}
			}
		});
	}

	public static void sendOpenUrl(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void openHeadlineWeb(String url) {
		openWebDialog(url);
	}

	public static void openActivityWeb(String url) {
		openWebDialog(url);
	}

	public static void openBonusWeb(String url) {
		openWebDialog(url);
	}

	/**
	 * The views are built on the UI thread, and each call opens a new dialog, so the headline,
	 * activity and bonus pages show as separate dialogs.
	 */
	private static void openWebDialog(final String url) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				WebView webView = new WebView(activity);
				// A plain WebViewClient keeps followed links inside this WebView instead of
				// opening the browser.
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(url);
				Dialog dialog = new Dialog(activity);
				dialog.setContentView(webView);
				dialog.show();
			}
		});
	}
}
