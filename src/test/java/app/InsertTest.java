/*
 * Checks that showInsert shows a dialog and that dismissing it leads to a new interstitial ad
 * being held.
 */
package app;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sdk.ads.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InsertTest {

    @Test
    public void showInsertShowsADialogWhoseClosingLoadsTheNext() throws Exception {
        Game.start();
        AdsManager.initAd("5001", "9001");
        Game.idle();
        Object first = Game.held("interactionAd");

        AdsManager.showInsert();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Dismissing fires the dialog's dismiss listener; after idle, AdController must hold a
        // different interactionAd object than before.
        dialog.dismiss();
        Game.idle();
        assertNotSame(first, Game.held("interactionAd"));
    }
}
