/*
 * Tests favourites end to end. The test stars two words from their meaning dialogs and opens the
 * favourites screen from the menu. It checks that both words are listed newest first with the
 * banner shown. It then unstars one word from its dialog and checks that the list drops it without
 * reopening the screen.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FavouritesTest extends ScreenTest {

    /**
     * Taps the word, presses the star in its dialog, then presses Button01, which MainScreenTest
     * shows closes the dialog.
     */
    private void star(String word) {
        tapWord(word);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_favourite).performClick();
        dialog.findViewById(R.id.Button01).performClick();
    }

    @Test
    public void starredWordsAreListedAndUnstarringDropsThem() throws Exception {
        startMain();
        star("అమ్మ");
        Thread.sleep(2); // favourites are ordered by the time they were saved
        star("నాన్న");

        shadowOf(activity).clickMenuItem(R.id.favourite);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds the favourites activity
        // itself from that intent.
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class, intent)
                .setup().get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.adView_history).getVisibility());
        ListView list = favourites.findViewById(R.id.historylist);
        assertEquals(2, list.getCount());
        TextView newest = row(list, 0).findViewById(R.id.history_word);
        // The row shows the encoded word with a leading space, not the Unicode that was saved.
        assertEquals(Encoder.ConvertToASCII(" నాన్న"), newest.getText().toString());

        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("n.father.\n1. A male parent.\n",
                ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_favourite).performClick();
        dialog.findViewById(R.id.Button01).performClick();
        // The count drops to 1 while the same screen stays open, so unstarring from the dialog
        // must refresh this list's cursor.
        assertEquals(1, list.getCount());
        // Column 1 of the favourites cursor is the name column, which stores the Unicode word.
        assertEquals("అమ్మ", ((android.database.Cursor) list.getItemAtPosition(0)).getString(1));
    }
}
