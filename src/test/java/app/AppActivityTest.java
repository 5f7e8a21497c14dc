/*
 * Starts the activity and checks what AdsManager.init leaves: two overlays in the content view,
 * each the real display's size, the banner layout first, and the activity held by AdController.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startPutsTwoFullSizeOverlaysAndHandsTheActivityToAdController() throws Exception {
        AppActivity activity = Game.start();

        ViewGroup content = activity.findViewById(android.R.id.content);
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bars, so each overlay must cover the whole screen, not
        // only the app area.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        assertEquals(2, content.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(dm.widthPixels, content.getChildAt(i).getLayoutParams().width);
            assertEquals(dm.heightPixels, content.getChildAt(i).getLayoutParams().height);
        }
        assertSame(AdsManager.bannerLayout, content.getChildAt(0));
        assertSame(activity, Game.held("activity"));
    }
}
