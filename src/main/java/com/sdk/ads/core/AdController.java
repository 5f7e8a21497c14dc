/*
 * Wraps the ad SDK's native loader to load and show three ad kinds through one lazily created
 * singleton: a reward video, an express banner placed into AdsManager.bannerLayout, and an express
 * interaction ad. setActivity must be called before initAds, which creates the loader and then
 * starts the first load of each kind. Show methods post their work to the UI thread. Reward-video
 * progress is tracked by the rewardReady and showPending flags and reported to the script side
 * through AdsManager.callExternalInterface, and closing a reward or interaction ad starts the next
 * load.
 */
package com.sdk.ads.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.sdk.ads.AdsManager;
import com.sdk.ads.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AdController {
    // reward video has been cached and can be shown
    public boolean rewardReady = false;
    // a show was requested; shown as soon as the video is cached
    public boolean showPending = false;
    /**
     * Created in initAds; every load method calls it, so loads need initAds to have run first.
     */
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd bannerAd;
    private TTNativeExpressAd interactionAd;
    private List<BannerSize> bannerSizes;

    private String appId, rewardCodeId;
    private Activity activity;
    /**
     * Time of the latest successful banner or interaction load, in milliseconds; render callbacks
     * log the time elapsed since then, and because both kinds share it, whichever loaded last sets
     * the base.
     */
    private long loadTime = 0;
    private static AdController instance;

    /**
     * On render success the layout's previous children are removed before the new view is added,
     * so only one banner view is in the layout at a time.
     */
    private void bindBannerListener(final TTNativeExpressAd bannerAd) {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("NativeTTAD", "BannerAd 广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("NativeTTAD", "BannerAd 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // With loadTime at t and this callback at t + 450 ms, the logged value is 450.
                Log.e("NativeTTAD", "BannerAd render fail:" + (System.currentTimeMillis() - loadTime));
                Log.d("NativeTTAD", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("NativeTTAD", "BannerAd render suc:" + (System.currentTimeMillis() - loadTime));
                Log.d("NativeTTAD", "BannerAd 渲染成功");
                AdsManager.bannerLayout.removeAllViews();
                AdsManager.bannerLayout.addView(view);
            }
        });
    }

    /**
     * A successful render shows the ad over the activity, and a dismiss starts loading the next ad
     * so one is ready for the next showInteraction.
     */
    private void bindInteractionListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("NativeTTAD", "InteractAd 广告被点击");
            }

            @Override
            public void onAdDismiss() {
                Log.d("NativeTTAD", "InteractAd 广告关闭");
                loadInteraction();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("NativeTTAD", "InteractAd 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("NativeTTAD", "onRenderFail render fail:" + (System.currentTimeMillis() - loadTime));
                Log.d("NativeTTAD", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("NativeTTAD", "InteractAd onRenderSuccess render suc:" + (System.currentTimeMillis() - loadTime));
                Log.d("NativeTTAD", "InteractAd 渲染成功");
                // Uses the field rather than the view argument; a newer load may have replaced the
                // ad this listener was bound to.
                interactionAd.showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * Each entry's two numbers are half of those in its name, for example 600*90 gives 300 and 45.
     */
    private void initBannerSizes() {
        bannerSizes = new ArrayList<BannerSize>();

        bannerSizes.add(new BannerSize("600*90", 300, 45, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("600*150", 300, 75, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("600*260", 300, 130, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("600*300", 300, 150, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("600*400", 300, 200, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("640*100", 320, 50, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("690*388", 345, 194, "YOUR_BANNER_CODE_ID"));
        bannerSizes.add(new BannerSize("600*500", 300, 250, "YOUR_BANNER_CODE_ID"));
    }

    public void loadBanner() {
        loadBannerAd("YOUR_BANNER_CODE_ID", 600, 60);
    }

    /**
     * Clears any shown banner before requesting a new one. A successful load only stores the ad
     * and binds its listener; the view reaches the layout when showBanner renders it.
     */
    private void loadBannerAd(final String codeId, final int width, final int height) {
        AdsManager.bannerLayout.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, height).setAdLoadType(TTAdLoadType.PRELOAD).build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("NativeTTAD", "load error : " + code + ", " + message);
                AdsManager.bannerLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves the previous bannerAd in place.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                bannerAd = ads.get(0);
                bannerAd.setSlideIntervalTime(30*1000);
                bindBannerListener(bannerAd);
                loadTime = System.currentTimeMillis();
                Log.d("NativeTTAD", "load success!");

            }
        });
    }

    /**
     * Rendering happens here rather than at load time, and the banner listener then swaps the
     * rendered view into bannerLayout. The layout is made visible even when no banner has loaded.
     */
    public void showBanner() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAd != null) {
                            bannerAd.render();
                        }

                        AdsManager.bannerLayout.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Only hides the layout; the ad and its view stay, so showBanner can render again.
     */
    public void hideBanner() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        AdsManager.bannerLayout.setVisibility(View.INVISIBLE);
                    }
                }
        );
    }

    public void loadInteraction() {
        loadInteractionAd("YOUR_INTERACTION_CODE_ID", 300, 250);
    }

    /**
     * Stores the first returned ad, replacing any earlier one, and binds its listener; nothing is
     * shown until showInteraction renders it.
     */
    private void loadInteractionAd(final String codeId, final int width, final int height) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, height).setAdLoadType(TTAdLoadType.PRELOAD).build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("NativeTTAD", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d("NativeTTAD", "loadInteractExpressAd onNativeExpressAdLoad ");
                if (ads == null || ads.size() == 0) {
                    return;
                }
                interactionAd = ads.get(0);
                bindInteractionListener(interactionAd);
                loadTime = System.currentTimeMillis();
                Log.d("NativeTTAD", "load success !");
            }
        });
    }

    /**
     * Showing takes two steps: render() here, then the listener's onRenderSuccess calls
     * showInteractionExpressAd. Does nothing if no ad has loaded.
     */
    public void showInteraction() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (interactionAd != null) {
                            interactionAd.render();
                        }
                    }
                }
        );
    }

    public void dismissInsert() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing when no interaction ad has loaded yet.
                        if (interactionAd != null) {
                            interactionAd.destroy();
                            // Requests the next interaction ad, as onAdDismiss does.
                            loadInteraction();
                        }
                    }
                }
        );
    }

    /**
     * The first non-null activity stays; later calls are ignored, though a null argument leaves
     * the field open for the next call.
     */
    public void setActivity(Activity act) {
        if (this.activity == null) {
            this.activity = act;
        }
    }

    /**
     * Order matters: the SDK must be initialised before getAdManager, which throws otherwise, and
     * adNative must exist before the three loads. onAdInit is sent once the loads are requested,
     * not when they finish.
     */
    public void initAds(String appId, String codeId) {
        this.appId = appId;
        this.rewardCodeId = codeId;

        TTAdManagerHolder.init(activity, appId);
        adNative = TTAdManagerHolder.getAdManager().createAdNative(activity);

        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(activity);

        initBannerSizes();
        loadRewardVideo();
        loadBanner();
        loadInteraction();

        AdsManager.callExternalInterface("onAdInit", "");
    }

    /**
     * Requests a reward video with the stored rewardCodeId. A loaded ad is stored with its
     * listener, and caching sets rewardReady and carries out any pending show. Errors and each
     * playback event clear both flags.
     */
    public void loadRewardVideo() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(rewardCodeId)
                .setSupportDeepLink(true).setAdCount(2)
                .setImageAcceptedSize(1080, 1920).setRewardName("金币")
                .setRewardAmount(3).setUserID("user123")
                .setOrientation(2)
                .setMediaExtra("media_extra")
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdsManager.callExternalInterface("onAdError", "");
                AdController.getInstance().rewardReady = false;
                AdController.getInstance().showPending = false;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                        AdsManager.callExternalInterface("onAdShow", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                        AdsManager.callExternalInterface("onAdClose", "");
                        // Closing starts the next load, so a new video gets cached for the
                        // following showReward.
                        loadRewardVideo();
                    }

                    @Override
                    public void onVideoError() {
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                        AdsManager.callExternalInterface("onAdError", "");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        // Reward verification only clears the flags; no event is sent to the
                        // script side.
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                    }

                    @Override
                    public void onVideoComplete() {
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                        AdsManager.callExternalInterface("onVideoComplete", "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdController.getInstance().rewardReady = false;
                        AdController.getInstance().showPending = false;
                        // A skip is reported to the script as onAdClose.
                        AdsManager.callExternalInterface("onAdClose", "");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // Example: showReward called before caching leaves showPending set. Here
                // rewardReady becomes true, the flag is cleared and showReward runs again, now
                // taking the ready branch and posting showRewardVideoAd. onAdShow later clears
                // both flags.
                AdController.getInstance().rewardReady = true;
                if (AdController.getInstance().showPending) {
                    AdController.getInstance().showPending = false;
                    AdController.getInstance().showReward();
                }
                AdsManager.callExternalInterface("onAdLoaded", "");
            }
        });
    }

    /**
     * Marks a show as pending first, so a request made before caching is fulfilled by
     * onRewardVideoCached. When not ready, it shows a wait toast and starts another load.
     */
    public boolean showReward() {
        showPending = true;

        if (rewardReady) {
            if (rewardVideoAd != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardVideoAd.showRewardVideoAd(activity);
                    }
                });
            }
        }
        else {
            ToastHelper.showShort(this.activity, "请稍后,广告正在路上");
            loadRewardVideo();
        }

        return false;
    }

    /**
     * Creates the single instance on first use; the SDK callbacks reach the shared flags through
     * it.
     */
    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public static class BannerSize {
        public BannerSize(String size, int width, int height, String codeId) {
        }
    }

}
