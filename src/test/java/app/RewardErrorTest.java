/*
 * Checks that an empty reward code id gives onAdError once the load runs, and that showAd then
 * reports a second onAdError instead of playing.
 */
package app;

import static org.junit.Assert.assertEquals;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardErrorTest {

    @Test
    public void emptyRewardCodeIdReportsAnErrorAndShowAdPlaysNothing() {
        Game.start();

        // TTAdNative answers a load with an empty code id with an error.
        AdsManager.initAd("5001", "");
        Game.idle();
        assertEquals(Arrays.asList("onAdInit", "onAdError"), Game.heard());

        AdsManager.showAd();
        Game.idle();
        assertEquals(Arrays.asList("onAdInit", "onAdError", "onAdError"), Game.heard());
    }
}
