/*
 * Checks that initAd tells the scripts onAdInit at once, and that the loads, answered only when
 * the main looper runs, end with one onAdLoaded and both express ads held.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InitAdTest {

    @Test
    public void initAdTellsTheScriptsAndLoadsEveryAd() throws Exception {
        Game.start();

        AdsManager.initAd("5001", "9001");
        // Before idle, only the init status has reached the scripts.
        assertEquals(Arrays.asList("onAdInit"), Game.heard());
        Game.idle();

        assertEquals(Arrays.asList("onAdInit", "onAdLoaded"), Game.heard());
        assertNotNull(Game.held("bannerAd"));
        assertNotNull(Game.held("interactionAd"));
    }
}
