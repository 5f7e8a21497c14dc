// Stand-in for the ad SDK's manager, which can't be had here: only what the code calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Asks for nothing here. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
