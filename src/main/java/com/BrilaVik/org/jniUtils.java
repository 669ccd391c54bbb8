/*
 * Bridge between Java and the native game code. The native declarations carry fee tables, shop and
 * sound settings, pay state and order logs down to native code. The static Msg methods pass
 * requests on to PayManager or to the UI thread. init must store an Activity context before
 * openUserAgreementMsg runs, because that method casts mContext to Activity.
 */
package com.BrilaVik.org;

import android.app.Activity;
import android.content.Context;

public class jniUtils {
	
	public static Context mContext = null;
	
	public static void init(Context context){
		mContext = context;
	}
	/**
	 * The two arrays go in parallel: entry i of _ids belongs with entry i of _prices, as the pay
	 * managers' init loops fill them.
	 */
	public static native void nativeInitPayIndexPrice(int[] _ids, int[] _prices);
	public static native void nativeInitPayPrice(int[] _prices);
	public static native void nativeOpenQuickShop();
	public static native void nativeActivityUrl(String _url);
	public static native void nativeBonusUrl(String _url);
	public static native void nativeAddOnceShop(int payId, int shopId);

	public static native void nativeSetFreeBtn(int isFreeBtn);
	public static native void nativeAddCoinByIndex(int count);
	public static native void  nativeGiftDelay(int delay);
	public static native void nativeSetExitGameType(int type);
	public static native void nativeAddMoreGame();
	public static native void nativePayOperator(int operatorType);
	public static native void nativeSetSound(boolean isPlay); 
	
	public static native void nativePayType(int payType);
	
	public static native void nativeShfOnOff(int type);
	/**
	 * PayOrderTracker.reportResult calls this with the recorded type, name and id, followed by the
	 * result status and the reason text.
	 */
	public static native void nativeOrderLog(int orderType,String name,int id,int status,String payRes);
	public static native void nativeGiftSequence(String gifts);
	
	
  public static final void openUrlMsg(String url){
    	PayManager.sendOpenUrl(url);
    }
    public static final void openHeadlineWebMsg(String url){
    	PayManager.openHeadlineWeb(url);
    }
    public static final void openActivityWebMsg(String url){
    	PayManager.openActivityWeb(url);
    }

    public static final void openBonusWebMsg(String url){
    	PayManager.openBonusWeb(url);
    }

    public static final void openUserAgreementMsg(){
        ((Activity)mContext).runOnUiThread(new UserAgreementTask());
    }
    
    /**
     * Passes the request to PayManager.postPay, with price before id in both signatures.
     */
    public static final void payMsg(int price,int id){
    	PayManager.postPay(price, id);
    }

    public static final void viewMoreGamesMsg(){
    	// Opens a fixed more-games address by the same route as openUrlMsg.
    	PayManager.sendOpenUrl("http://moregames.example:6501/d");
    }
    public static final void exitGameMsg(){
    }
}
