/*
 * Base class for the screen tests. startMain builds Tel2EngDictActivity and waits for its loading
 * dialog to close. waitUntil pumps the main looper until a background result arrives, press and
 * type touch keys on the on-screen keyboard, and tapWord finds a row by its Unicode word and
 * clicks it. startMain must run first, because every other helper reads the activity it sets.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Starts the main screen as the launcher does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Kept so that tests can drive lifecycle changes, such as a configuration change, on the same
     * activity.
     */
    protected ActivityController<Tel2EngDictActivity> controller;
    protected Tel2EngDictActivity activity;

    /** Starts the main screen and waits until its LoadCacheTask has opened the dictionary. */
    protected void startMain() {
        controller = Robolectric.buildActivity(Tel2EngDictActivity.class).setup();
        activity = controller.get();
        // Right after setup, the latest dialog is the loading dialog, and its closing marks the
        // dictionary as open.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
    }

    /** Runs the main looper until the background work that feeds it makes the condition true. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The loop runs at most 3000 rounds of idle plus a 5 ms sleep, about 15 seconds of
        // sleeping, before giving up.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle and check make a timeout fail as an assertion instead of passing silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Touches the key with this code on the Telugu keyboard, switching layouts with shift if needed. */
    protected void press(int code) {
        KeyboardView keyboardView = activity.findViewById(R.id.keyboardView);
        Keyboard.Key key = find(keyboardView.getKeyboard(), code);
        // A key missing from the current layout is looked for once more after shift; if it is on
        // neither layout, key stays null.
        if (key == null) {
            press(Keyboard.KEYCODE_SHIFT);
            key = find(keyboardView.getKeyboard(), code);
        }
        // Touching the centre of the key keeps the touch off neighbouring keys.
        float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
        long now = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down event, so the key sees a short tap.
        keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the touch posted to the main looper before the next key is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(String text) {
        for (char c : text.toCharArray()) {
            // Each UTF-16 char is pressed as its own key code, so Telugu words are typed one code
            // point at a time, vowel signs and virama included.
            press(c);
        }
    }

    private static Keyboard.Key find(Keyboard keyboard, int code) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only the key's first code is compared.
            if (key.codes[0] == code) {
                return key;
            }
        }
        return null;
    }

    protected ListView wordList() {
        return activity.findViewById(R.id.listView1);
    }

    /** The row view the list's adapter makes for this position. */
    protected static View row(ListView list, int position) {
        // Asks the adapter for a fresh row view, so this works for positions that are not laid out
        // on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row showing this Unicode word, waiting for the list to show it. */
    protected void tapWord(String word) {
        ListView list = wordList();
        waitUntil(() -> position(list, word) >= 0);
        int pos = position(list, word);
        list.performItemClick(null, pos, list.getItemIdAtPosition(pos));
    }

    /**
     * Column 1 of each row's cursor holds the Unicode word. The method returns -1 when no row
     * matches, which keeps tapWord's waitUntil polling.
     */
    private static int position(ListView list, String word) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.database.Cursor row = (android.database.Cursor) list.getItemAtPosition(i);
            if (word.equals(row.getString(1))) {
                return i;
            }
        }
        return -1;
    }
}
