/*
 * Initialises the ad SDK once per process and hands out its manager. initSdk builds the config and
 * calls TTAdSdk.init only while sInit is false, then sets sInit right after the call. The flag
 * therefore records that init was requested, not that the success callback has fired. getAdManager
 * refuses to return the manager until init has been called.
 */
package com.sdk.ads.core;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager getAdManager(){
        if(!sInit){
            // Guards against use before init; AdController.initAds calls init before getAdManager
            // for this reason.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId){
        initSdk(context, appId);
    }

    private static void initSdk(Context context, String appId){
        if(!sInit){
            TTAdSdk.init(context, buildConfig(context, appId), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                }
            });
            sInit = true;
        }
    }

    /**
     * Builds the SDK config for the given appId, with debug on and multi-process support off.
     */
    private static TTAdConfig buildConfig(Context context, String appId){
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }
}
