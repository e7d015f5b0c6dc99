/*
 * Two screen tests. The first checks that the help button starts HelpActivity, which shows an
 * encoded Telugu title, heading and three example words, plus a visible banner. The second checks
 * that the settings screen's two entries clear the history and the favourites only when their
 * confirmation dialog is answered with the positive button.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;
import com.garrilor.CommonLib.FavouriteDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HelpAndSettingsTest extends ScreenTest {

    @Test
    public void helpButtonOpensTheHelpScreen() {
        startMain();
        activity.findViewById(R.id.help).performClick();
        // Robolectric records the intent without launching it, so the help activity is built from
        // it here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals(Encoder.ConvertToASCII("టైపింగ్ సహాయం"), text(help.findViewById(R.id.dialog_title)));
        assertEquals(Encoder.ConvertToASCII("ఉదాహరణలు"), text(help.findViewById(R.id.exampleText)));
        assertEquals(Encoder.ConvertToASCII("ఆవు "), text(help.findViewById(R.id.example1)));
        assertEquals(Encoder.ConvertToASCII("వర్షము "), text(help.findViewById(R.id.example2)));
        assertEquals(Encoder.ConvertToASCII("ఇల్లు "), text(help.findViewById(R.id.example3)));
        assertEquals(View.VISIBLE, help.findViewById(R.id.adView).getVisibility());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void settingsClearHistoryAndFavouritesOnlyOnOk() {
        startMain();
        tapWord("నీరు");
        // The tap also added one history row, so both stores now hold one entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_favourite).performClick();
        HistoryDBHelper history = new HistoryDBHelper(activity, false);
        FavouriteDBHelper favourites = new FavouriteDBHelper(activity);

        shadowOf(activity).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class, intent)
                .setup().get();
        ListView entries = settings.getListView();
        // Position 0 clears the history and position 1 clears the favourites, as the asserts below
        // show.
        assertEquals(2, entries.getCount());

        // Cancelling both dialogs must leave the one history row and the favourite in place.
        choose(entries, 0, DialogInterface.BUTTON_NEGATIVE);
        choose(entries, 1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, history.getHistoryList().size());
        // isExists takes the word's dictionary index, so 4 must be the index of the starred word.
        assertTrue(favourites.isExists(4));

        choose(entries, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, history.getHistoryList().size());
        // Clearing the history leaves the favourites untouched, because they live in a separate
        // database.
        assertTrue(favourites.isExists(4));
        choose(entries, 1, DialogInterface.BUTTON_POSITIVE);
        assertFalse(favourites.isExists(4));
    }

    /**
     * Clicks the entry, then the chosen button of the alert dialog it opens.
     */
    private static void choose(ListView entries, int position, int button) {
        entries.performItemClick(null, position, entries.getItemIdAtPosition(position));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the button click posted before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
