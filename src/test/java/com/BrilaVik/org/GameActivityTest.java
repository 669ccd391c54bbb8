package com.BrilaVik.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import host.ShadowJniUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity activity;

	@After
	public void reset() {
		ShadowJniUtils.calls.clear();
		mm.purchasesdk.Purchase.paid = false;
		com.unicom.dcLoader.Utils.paid = false;
		cn.cmgame.billing.api.GameInterface.paid = false;
		com.google.purchase.Purchase.paid = false;
	}

	private void start(int operator, int payType) {
		Application app = RuntimeEnvironment.getApplication();
		// Edits the meta-data that the package manager returns to PayManager.init.
		Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData;
		metaData.putInt("PAY_OPERATOR", operator);
		metaData.putInt("PAY_TYPE", payType);
		activity = Robolectric.setupActivity(GameActivity.class);
	}

	private void buy(int price, int id) {
		jniUtils.payMsg(price, id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertLastCalls(String... expected) {
		List<String> calls = ShadowJniUtils.calls;
		// Only the tail is compared, since start has already recorded its own calls.
		assertEquals(Arrays.asList(expected), calls.subList(calls.size() - expected.length, calls.size()));
	}

	@Test
	public void startHandsOperatorPayTypeAndMmFeesToTheGame() {
		start(6, 0);
		assertEquals(Arrays.asList("nativePayOperator 6", "nativePayType 0",
				"nativeInitPayIndexPrice ids [0, 1, 2] prices [200, 600, 1000]"), ShadowJniUtils.calls);
	}

	@Test
	public void mmBuyLeftUnpaidGivesTheGameMinusOne() {
		start(6, 0);
		buy(600, 1);
		assertLastCalls("nativeOrderLog 6 30000000000102 600 2 401", "nativeAddCoinByIndex -1");
		assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mmPaidBuyGivesTheGameTheItem() {
		start(6, 0);
		mm.purchasesdk.Purchase.paid = true;
		buy(1000, 2);
		assertLastCalls("nativeOrderLog 6 30000000000103 1000 0 102", "nativeAddCoinByIndex 2");
	}

	@Test
	public void idWithNoPayCodeGivesTheGameMinusOne() {
		start(6, 0);
		buy(200, 9);
		// Id 9 has no pay code, so no order is logged and the call just before -1 is still the one
		// from start.
		assertLastCalls("nativeInitPayIndexPrice ids [0, 1, 2] prices [200, 600, 1000]", "nativeAddCoinByIndex -1");
	}

	@Test
	public void unipayPaidBuy() {
		start(7, 0);
		com.unicom.dcLoader.Utils.paid = true;
		buy(600, 1);
		// Unlike MM, Unipay logs the id 1 rather than the price, with its flag 1 as the result.
		assertLastCalls("nativeOrderLog 7 002 1 0 1", "nativeAddCoinByIndex 1");
		assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void egameBuyLeftUnpaid() {
		start(13, 0);
		buy(1000, 2);
		assertLastCalls("nativeOrderLog 13 TOOL3 1000 2 ", "nativeAddCoinByIndex -1");
	}

	@Test
	public void cmgamePaidBuyThroughTheBillingCallback() {
		start(5, 0);
		cn.cmgame.billing.api.GameInterface.paid = true;
		buy(600, 1);
		// CmGameBillingCallback turns billing code 1 into status 0 and logs the code itself as
		// text.
		assertLastCalls("nativeOrderLog 5 002 1 0 1", "nativeAddCoinByIndex 1");
		assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qpayPaidBuyWithPayTypeOneAsksForTheOrdersAgain() throws Exception {
		QpayManager qpay = QpayManager.getInstance();
		// The QpayManager singleton outlives each test, so a list left over from an earlier test
		// would end the wait at once.
		qpay.orders = null;
		start(0, 1);
		List orders = awaitOrdersOtherThan(qpay, null);
		com.google.purchase.Purchase.paid = true;
		buy(600, 1);
		assertLastCalls("nativeOrderLog 0 30000000000102 600 0 102", "nativeAddCoinByIndex 1");
		// A new list after the buy shows that pay type 1 fetches the orders again.
		awaitOrdersOtherThan(qpay, orders);
	}

	private static List awaitOrdersOtherThan(QpayManager qpay, List old) throws InterruptedException {
		// Waits for up to 500 sleeps of 10 ms, about five seconds. The comparison is by reference,
		// so a new list with equal contents still counts.
		for (int i = 0; i < 500 && qpay.orders == old; i++) {
			Thread.sleep(10);
		}
		assertTrue(qpay.orders != old);
		return qpay.orders;
	}

	@Test
	public void ctestoreBuyPaidOnTheStoresPayScreen() {
		start(12, 0);
		buy(600, 1);
		// Ctestore opens the store's pay screen for a result; its intent carries pay code CT02 for
		// id 1.
		Intent payScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("CT02", payScreen.getStringExtra("payCode"));
		// receiveResult reaches GameActivity.onActivityResult; with resultCode 0 in the extras,
		// the game is expected to log status 0 and get id 1.
		shadowOf(activity).receiveResult(payScreen, Activity.RESULT_OK, new Intent().putExtra("resultCode", 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertLastCalls("nativeOrderLog 12 CT02 1 0 0", "nativeAddCoinByIndex 1");
	}

	@Test
	public void openUrlAndMoreGamesStartTheBrowser() {
		start(6, 0);
		jniUtils.openUrlMsg("http://news.example/a");
		Intent url = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		assertEquals("http://news.example/a", url.getDataString());
		jniUtils.viewMoreGamesMsg();
		assertEquals("http://moregames.example:6501/d", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void headlineActivityAndBonusPagesShowInAWebDialog() {
		start(6, 0);
		jniUtils.openHeadlineWebMsg("http://pages.example/headline");
		jniUtils.openActivityWebMsg("http://pages.example/activity");
		jniUtils.openBonusWebMsg("http://pages.example/bonus");
		shadowOf(Looper.getMainLooper()).idle();
		List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
		String[] pages = {"headline", "activity", "bonus"};
		for (int i = 0; i < 3; i++) {
			// setContentView makes the WebView the first child of android.R.id.content, and the
			// dialogs are read back in the order they were shown.
			WebView page = (WebView) ((ViewGroup) dialogs.get(i).findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("http://pages.example/" + pages[i], shadowOf(page).getLastLoadedUrl());
		}
	}

	@Test
	public void userAgreementShowsInADialog() {
		start(6, 0);
		jniUtils.openUserAgreementMsg();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("User Agreement"));
	}
}
