/*
 * Checks the reward video flow: a show before any video is cached gives a toast and plays once the
 * load lands, loadAd adds one load, and a show with a cached video plays at once and then loads
 * the next.
 */
package app;

import static org.junit.Assert.assertEquals;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void showAdPlaysTheVideoOnceCachedAndLoadsTheNext() {
        Game.start();
        AdsManager.initAd("5001", "9001");

        // nothing is cached yet: a toast, then the video plays once one is
        AdsManager.showAd();
        assertEquals("请稍后,广告正在路上", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onAdInit"), Game.heard());
        Game.idle();
        // After idle, the pending show plays through in one go, and three onAdLoaded statuses
        // follow.
        assertEquals(Arrays.asList("onAdInit", "onAdShow", "onVideoComplete", "onAdClose",
                "onAdLoaded", "onAdLoaded", "onAdLoaded"), Game.heard());

        // Clearing the log empties heard, so each later list counts only new statuses.
        ShadowLog.clear();
        AdsManager.loadAd();
        Game.idle();
        assertEquals(Arrays.asList("onAdLoaded"), Game.heard());

        // a video is cached: it plays at once, and the next one is loaded
        ShadowLog.clear();
        AdsManager.showAd();
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onAdClose"), Game.heard());
        Game.idle();
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onAdClose", "onAdLoaded"), Game.heard());
    }
}
