/*
 * Runs the engine activity's own creation first, then gives the created activity to
 * AdsManager.init for the ads code.
 */
package app;

import android.os.Bundle;

import com.sdk.ads.AdsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself to the ads bridge when it is created.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.init(this);
    }
}
