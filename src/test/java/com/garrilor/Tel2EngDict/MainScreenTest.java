/*
 * Drives the main screen through its on-screen Telugu keyboard and its word list. It covers
 * typing, delete, shift and hide keys, prefix search ordered shortest first, the clear button, and
 * the meaning dialog with its share and star buttons. It also covers the back key and a rotation
 * that must keep the same activity and its filtered list.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;
import com.garrilor.CommonLib.FavouriteDBHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends ScreenTest {

    private EditText field() {
        return activity.findViewById(R.id.editText);
    }

    @Test
    public void keysFillTheFieldWithTheEncodedText() {
        startMain();
        KeyboardView keyboardView = activity.findViewById(R.id.keyboardView);
        press(0x0C3E); // a vowel sign typed into an empty field is dropped
        assertEquals("", field().getText().toString());
        type("ఇల్లు");
        // The field shows the encoded form of the Unicode that was typed.
        assertEquals(Encoder.ConvertToASCII("ఇల్లు"), field().getText().toString());
        press(Keyboard.KEYCODE_DELETE);
        // Delete removes the last Unicode character, here the final vowel sign, and the field then
        // shows the encoding of what is left.
        assertEquals(Encoder.ConvertToASCII("ఇల్ల"), field().getText().toString());

        Keyboard before = keyboardView.getKeyboard();
        press(Keyboard.KEYCODE_SHIFT);
        // Shift swaps in a different Keyboard object, and a second shift restores the very same
        // one.
        assertNotSame(before, keyboardView.getKeyboard());
        press(Keyboard.KEYCODE_SHIFT);
        assertSame(before, keyboardView.getKeyboard());

        press(Keyboard.KEYCODE_CANCEL);
        // KEYCODE_CANCEL hides the keyboard as INVISIBLE, and tapping the field shows it again.
        assertEquals(View.INVISIBLE, keyboardView.getVisibility());
        field().performClick();
        assertEquals(View.VISIBLE, keyboardView.getVisibility());
    }

    @Test
    public void typedTextNarrowsTheListShortestFirst() {
        startMain();
        type("ఆ");
        // The search results arrive from background work, so the test waits for the count instead
        // of asserting at once.
        waitUntil(() -> wordList().getCount() == 2);
        // Both words start with ఆ, and the shorter one comes first.
        assertEquals("ఆవు", ((Cursor) wordList().getItemAtPosition(0)).getString(1));
        assertEquals("ఆకాశము", ((Cursor) wordList().getItemAtPosition(1)).getString(1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_spinner).getVisibility());
    }

    @Test
    public void clearButtonEmptiesFieldAndBuffer() {
        startMain();
        type("నది");
        activity.findViewById(R.id.text_clear_button).performClick();
        assertEquals("", field().getText().toString());
        // After clear, typing ప gives just ప, so clear emptied the buffer behind the field as well
        // as the field itself.
        type("ప");
        assertEquals(Encoder.ConvertToASCII("ప"), field().getText().toString());
    }

    @Test
    public void tappingAWordShowsItsNumberedMeaning() {
        startMain();
        tapWord("ఆవు");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Encoder.ConvertToASCII("ఆవు"),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The dialog splits the meaning into numbered lines, each ending with a newline.
        assertEquals("n.cow.\n1. A domestic animal kept for its milk.\n2. Cattle.\n",
                ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        dialog.findViewById(R.id.Button01).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheWordAndMeaning() {
        startMain();
        tapWord("నది");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_title_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the Unicode word, a newline, then the raw meaning without the
        // numbering the dialog adds.
        assertEquals("నది\nn.river.A large natural stream of water.",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starTogglesTheFavourite() {
        startMain();
        FavouriteDBHelper favourites = new FavouriteDBHelper(activity);
        tapWord("పాలు");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_favourite).performClick();
        // isExists takes the dictionary index, so 7 must be the index of పాలు.
        assertTrue(favourites.isExists(7));

        tapWord("పాలు");
        ImageButton star = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_favourite);
        // The star keeps its current drawable id in its tag; the tag is the on drawable when the
        // word is already a favourite, which lets the test read its state.
        assertEquals(android.R.drawable.btn_star_big_on, star.getTag());
        star.performClick();
        assertFalse(favourites.isExists(7));
        assertEquals(android.R.drawable.btn_star_big_off, star.getTag());
    }

    @Test
    public void backHidesTheKeyboardThenLeavesWithTheBannerClosed() {
        startMain();
        View keyboardView = activity.findViewById(R.id.keyboardView);
        View adView = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The first back press only hides the keyboard and keeps the activity running.
        pressBack();
        assertEquals(View.INVISIBLE, keyboardView.getVisibility());
        assertFalse(activity.isFinishing());
        pressBack();
        // The second back press finishes the activity and closes the banner, which leaves it GONE.
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, adView.getVisibility());
    }

    private void pressBack() {
        // Both a down and an up event are sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void rotationKeepsTheFilteredList() {
        startMain();
        type("ఆ");
        waitUntil(() -> wordList().getCount() == 2);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // assertSame shows the activity handled the configuration change itself rather than being
        // recreated.
        assertSame(activity, controller.get());
        assertEquals(2, wordList().getCount());
        type("వ");
        // The field holds only వ, so the earlier ఆ is no longer in the field after rotation, while
        // the filtered list stays as it was.
        assertEquals(Encoder.ConvertToASCII("వ"), field().getText().toString());
    }
}
