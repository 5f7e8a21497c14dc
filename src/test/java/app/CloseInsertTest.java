/*
 * Checks that closeInsert dismisses the shown interstitial dialog and that a later showInsert puts
 * up a different dialog that is showing.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CloseInsertTest {

    @Test
    public void closeInsertClosesTheDialogAndTheNextShowInsertShowsAnother() {
        Game.start();
        AdsManager.initAd("5001", "9001");
        Game.idle();

        AdsManager.showInsert();
        // TTNativeExpressAd.showInteractionExpressAd builds this dialog, so ShadowDialog's latest
        // is the ad's.
        Dialog first = ShadowDialog.getLatestDialog();
        AdsManager.closeInsert();
        // Whatever closeInsert posted to the main looper runs before the dialog is checked.
        Game.idle();
        assertFalse(first.isShowing());

        AdsManager.showInsert();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
