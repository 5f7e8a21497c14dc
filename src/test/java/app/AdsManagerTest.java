/*
 * Checks how AdsManager.callExternalInterface reaches the scripts: after start as a
 * window.onAdEventListen call, and with no activity as an ads log line only.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void eventReachesTheScriptsAfterStart() {
        Game.start();

        AdsManager.callExternalInterface("onAdShow", "");
        Game.idle();

        assertEquals("window.onAdEventListen({status:'onAdShow', param:''});",
                ShadowLog.getLogsForTag("evalString").get(0).msg);

        // The param holds a single quote, a backslash, double quotes and a newline; the expected
        // script escapes the quote and backslash with a backslash, writes the newline as \n and
        // keeps the double quotes.
        AdsManager.callExternalInterface("onAdError", "can't load \\ \"slot\"\nretry");
        Game.idle();

        assertEquals("window.onAdEventListen({status:'onAdError', param:'can\\'t load \\\\ \"slot\"\\nretry'});",
                ShadowLog.getLogsForTag("evalString").get(1).msg);
    }

    @Test
    public void eventBeforeStartIsLoggedAndDropped() {
        // Clears the static field directly so the call finds no activity.
        AdsManager.activity = null;

        AdsManager.callExternalInterface("onAdShow", "");
        Game.idle();

        assertTrue(ShadowLog.getLogsForTag("evalString").isEmpty());
        assertEquals("callExternalInterface: activity is null~~~", ShadowLog.getLogsForTag("ads").get(0).msg);
    }
}
