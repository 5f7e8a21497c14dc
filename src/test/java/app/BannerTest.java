/*
 * Checks that a banner can be shown, hidden and shown again without its view being added twice.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void showBannerRendersIntoTheLayoutAndCloseBannerHidesIt() {
        Game.start();
        AdsManager.initAd("5001", "9001");
        // TTAdNative posts its loads to the main looper, so the ads are only there after this.
        Game.idle();

        AdsManager.showBanner();
        assertEquals(1, AdsManager.bannerLayout.getChildCount());
        assertEquals(View.VISIBLE, AdsManager.bannerLayout.getVisibility());

        AdsManager.closeBanner();
        // Closing leaves the layout INVISIBLE rather than GONE, and after the second show the
        // count is still one.
        assertEquals(View.INVISIBLE, AdsManager.bannerLayout.getVisibility());

        AdsManager.showBanner();
        assertEquals(1, AdsManager.bannerLayout.getChildCount());
        assertEquals(View.VISIBLE, AdsManager.bannerLayout.getVisibility());
    }
}
