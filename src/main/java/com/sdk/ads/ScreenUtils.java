/*
 * Gives the ads code the screen height from the display's real metrics, which, unlike getMetrics,
 * count the area under the system bars.
 */
package com.sdk.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    /**
     * The display's full height in pixels, system bars included, since the game fills the screen.
     */
    public static int getLayoutHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
