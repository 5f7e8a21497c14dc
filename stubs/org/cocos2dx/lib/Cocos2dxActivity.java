// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: only what the code calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** There is no GL thread here: the runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        // From the UI thread this runs at once, whereas Cocos2d-x queues it for the GL thread.
        runOnUiThread(runnable);
    }
}
