// Stand-in for the ad SDK's loader; the ad service is not rebuilt here: only what the code calls.
// A load answers later on the main thread, as a network answer would come.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final int LOAD_ERROR = 40000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, Color.BLUE, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, Color.MAGENTA, listener);
    }

    private void loadExpressAd(final AdSlot adSlot, final int color, final NativeExpressAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = loadError(adSlot);
                if (error != null) {
                    listener.onError(LOAD_ERROR, error);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                // Each load here yields exactly adCount locally made solid-colour ads, unlike the
                // ad SDK, which requests its creatives from its ad server.
                for (int i = 0; i < adSlot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot, color));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = loadError(adSlot);
                if (error != null) {
                    listener.onError(LOAD_ERROR, error);
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                // Both cached callbacks fire straight after the load callback in this stub,
                // whereas the ad SDK reports caching only once the video has been downloaded.
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    private static String loadError(AdSlot adSlot) {
        if (!TTAdSdk.isInitSuccess()) {
            return "sdk is not initialised";
        }
        if (TextUtils.isEmpty(adSlot.codeId)) {
            return "code id is empty";
        }
        return null;
    }
}
