/*
 * Helpers the tests share: start builds AppActivity through its whole lifecycle, and idle drains
 * the main looper, where TTAdNative's loads answer. heard reads the statuses that
 * Cocos2dxJavascriptJavaBridge logged under evalString, and held reads a private AdController
 * field by reflection, so tests see AdsManager's effects without accessors.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.ads.core.AdController;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the game as the launcher does, and reads what its scripts were told. */
final class Game {
    /**
     * Takes the text between status:' and the next quote; for
     * window.onAdEventListen({status:'onAdShow', param:''}); it gives onAdShow.
     */
    private static final Pattern STATUS = Pattern.compile("status:'([^']*)'");

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs what is posted to the main thread, ad loads included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The statuses that reached the scripts, in order. */
    static List<String> heard() {
        List<String> statuses = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            Matcher matcher = STATUS.matcher(item.msg);
            // Log lines without a status are skipped.
            if (matcher.find()) {
                statuses.add(matcher.group(1));
            }
        }
        return statuses;
    }

    /** A field that AdController keeps to itself. */
    static Object held(String name) throws ReflectiveOperationException {
        Field field = AdController.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(AdController.getInstance());
    }
}
