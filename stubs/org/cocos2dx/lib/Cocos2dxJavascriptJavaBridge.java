// Stand-in for the Cocos2d-x script engine's bridge, which is not rebuilt here: only what the code calls.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /** Evaluates nothing: writes the script to the log, where a run reads what the scripts were told. */
    public static void evalString(String script) {
        Log.d("evalString", script);
    }
}
