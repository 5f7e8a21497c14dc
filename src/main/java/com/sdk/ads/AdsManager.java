/*
 * Static bridge between the Cocos2d-x game and the ad controller. init stores the activity and
 * adds two screen-wide overlay layouts over the game view, one bottom-aligned for banners and one
 * centered. It then hands the activity to the AdController singleton. The other static methods
 * forward script-side requests to that singleton, and callExternalInterface carries ad events back
 * to JavaScript. init must run before initAd and any show call, because the controller reads the
 * stored activity and bannerLayout.
 */
package com.sdk.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.sdk.ads.core.AdController;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsManager {
    /**
     * Set by init and checked by callExternalInterface; while it is null, events are only logged.
     */
    public static Cocos2dxActivity activity;

    /**
     * Shared with AdController, which puts the rendered banner view into it and toggles its
     * visibility; null until init runs.
     */
    public static RelativeLayout bannerLayout;

    public static void init(Cocos2dxActivity act) {
        Log.d("AdsManager", "init activity");
        activity = act;
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;

        // The height comes from ScreenUtils rather than dm.heightPixels, and both overlays use it.
        int h = ScreenUtils.getLayoutHeight(act);

        Log.d("AdsManager", String.valueOf(w));
        Log.d("AdsManager", String.valueOf(h));

        // 底部横幅布局
        bannerLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(w, h);
        bannerLayout.setGravity(Gravity.BOTTOM);
        bannerLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        // addContentView stacks the layout over the existing content instead of replacing it, so
        // the game view stays underneath.
        act.addContentView(bannerLayout, bannerParams);

        // 居中插屏布局
        RelativeLayout insertLayout = new RelativeLayout(act);
        RelativeLayout.LayoutParams insertParams = new RelativeLayout.LayoutParams(w, h);
        insertLayout.setGravity(Gravity.CENTER);
        insertLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        act.addContentView(insertLayout, insertParams);

        // setActivity keeps an already stored activity, so a later init with another activity
        // leaves the controller's unchanged.
        AdController.getInstance().setActivity(act);
    }

    public static void initAd(String appId, String codeId) {
        Log.d("AdsManager", "init AD");
        AdController.getInstance().initAds(appId, codeId);
    }

    public static void loadAd() {
        AdController.getInstance().loadRewardVideo();
    }

    public static void showAd() {
        AdController.getInstance().showReward();
    }

    /**
     * Sends an ad event to the script side, for example status "onAdShow" with an empty param
     * gives window.onAdEventListen({status:'onAdShow', param:''});. The param is escaped for the
     * quoted script string. The script is evaluated on the GL thread.
     */
    public static void callExternalInterface(final String status, final String param) {
        if(AdsManager.activity != null) {
            // String.valueOf turns a null param into the text null. Backslashes are doubled first
            // so the backslashes added for quotes and line breaks are not doubled again; for
            // example it's becomes it\'s inside the single-quoted script string.
            final String quoted = String.valueOf(param).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            final String script = String.format("window.onAdEventListen({status:'%s', param:'%s'});", status, quoted);
            AdsManager.activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        } else {
            Log.d("ads", "callExternalInterface: activity is null~~~");
        }
    }

    public static void showBanner() {
        AdController.getInstance().showBanner();
    }

    public static void closeBanner() {
        AdController.getInstance().hideBanner();
    }

    public static void showInsert() {
        AdController.getInstance().showInteraction();
    }

    public static void closeInsert() {
        AdController.getInstance().dismissInsert();
    }

    public static void showSplash() {}
}
