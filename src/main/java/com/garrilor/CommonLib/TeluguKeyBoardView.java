/*
 * Drives an on-screen KeyboardView that types Telugu into an EditText. It keeps the typed Unicode
 * text in its own buffer and rewrites the field from that buffer after every edit. initialize must
 * run before any key events arrive: it loads the qwerty and shift layouts, and when encoding is
 * requested it applies the Telugu.ttf asset font and creates an Encoder. It also registers this
 * object as both key listener and action listener. onKey appends, deletes, switches layouts or
 * toggles visibility, and each edit passes through getEncodedString, which applies
 * Encoder.ConvertToASCII only when an Encoder exists.
 */
package com.garrilor.CommonLib;

import android.content.Context;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class TeluguKeyBoardView implements View.OnKeyListener,
		KeyboardView.OnKeyboardActionListener {
	private KeyboardView keyboardView;
	private Keyboard keyboard, keyboard_shift;
	private EditText editText;
	private Encoder encode;
	private Typeface teluguFont;
	/**
	 * Authoritative text buffer; the EditText only shows a derived copy, so edits must go through
	 * onKey, BackSpace or clearText to keep the two in step.
	 */
	private String UnicodeEditBoxText;
	private Context context;

	public TeluguKeyBoardView(Context mContext, KeyboardView keyboardView,
			EditText editText, boolean isEncode) {
		initialize(mContext, keyboardView, editText, isEncode);
	}

	public TeluguKeyBoardView(Context mContext, KeyboardView keyboardView,
			EditText editText) {
		initialize(mContext, keyboardView, editText, true);
	}

	public void initialize(Context mContext, KeyboardView keyboardView,
			EditText editText, boolean isEncode) {
		context = mContext;
		this.keyboardView = keyboardView;
		this.editText = editText;
		this.keyboard = new Keyboard(context, R.xml.qwerty);
		keyboard_shift = new Keyboard(context, R.xml.shift_keys);
		UnicodeEditBoxText = "";
		if (isEncode) {
			teluguFont = Typeface.createFromAsset(context.getAssets(),
					"Telugu.ttf");
			this.encode = new Encoder();
			editText.setTypeface(teluguFont);
		}
		// TYPE_NULL keeps the system soft keyboard from opening for this field, since input comes
		// from keyboardView instead.
		editText.setInputType(InputType.TYPE_NULL);

		// On API 11 and later the input type set here replaces the TYPE_NULL set just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
			editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}

		editText.setCursorVisible(true);
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleKeyboardVisibility();
			}
		});

		// The cursor goes to the end because every edit appends to or trims the end of the buffer.
		editText.setSelection(editText.getText().length());

		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(true);
		keyboardView.setOnKeyListener(this);
		keyboardView.setOnKeyboardActionListener(this);
	}

	public void swipeRight() {
	}

	public void swipeUp() {
	}

	public void swipeLeft() {
	}

	public void swipeDown() {
	}

	public void onRelease(int primaryCode) {

	}

	public void onPress(int primaryCode) {
		// Plays the key-click sound effect at half volume on every key press.
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float volume = 0.5f;
		am.playSoundEffect(AudioManager.FX_KEY_CLICK, volume);
	}

	public void onText(CharSequence text) {

	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			BackSpace();
		} else if (primaryCode == 10) {
			// Enter key is ignored

		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Layouts are compared by identity, so each shift press flips between the two Keyboard
			// objects built in initialize.
			if (keyboardView.getKeyboard() == keyboard_shift) {
				keyboardView.setKeyboard(keyboard);
			} else {
				keyboardView.setKeyboard(keyboard_shift);

			}
			// The same enable, preview and listener settings from initialize are applied again
			// after the swap.
			keyboardView.setEnabled(true);
			keyboardView.setPreviewEnabled(true);
			keyboardView.setOnKeyListener(this);
			keyboardView.setOnKeyboardActionListener(this);
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			toggleKeyboardVisibility();
		} else if (primaryCode == ' ') {
			// A space is appended without the vowel-sign check used for the other keys.
			UnicodeEditBoxText += (char) primaryCode;
			editText.setText(getEncodedString(encode, UnicodeEditBoxText));
		} else {

			// lastChar stays 0x00 on an empty buffer, which the check below treats like a
			// preceding sign.
			int length = UnicodeEditBoxText.length();
			char lastChar = 0x00;
			if (length > 0) {
				lastChar = UnicodeEditBoxText.charAt(length - 1);
			}

			// Typed key is a vowel sign or virama
			boolean viramaOrMatra = (primaryCode <= 0x0C4D)
					& (primaryCode >= 0x0C3E);

			// Text is empty or already ends with a vowel sign or virama
			boolean matra = ((lastChar <= 0x0C4D) & (lastChar >= 0x0C3E))
					| (lastChar == 0x00);

			// A key is dropped only when it is in 0x0C3E..0x0C4D and the buffer is empty or
			// already ends in that range. For example, after 0x0C15 a 0x0C3E is appended, but a
			// second 0x0C3E typed right after it is ignored. Any other code is cast to char and
			// appended.
			boolean unicode = !(viramaOrMatra & matra);

			if (unicode) {
				UnicodeEditBoxText += (char) primaryCode;
				editText.setText(getEncodedString(encode, UnicodeEditBoxText));
			}

		}
		// Move the cursor to the last
		editText.setSelection(editText.getText().length());
	}

	/**
	 * Removes one UTF-16 unit from the buffer and re-renders the field. A one-character buffer
	 * clears the field directly, and an empty buffer does nothing.
	 */
	void BackSpace() {

		int lenth = UnicodeEditBoxText.length();

		if (lenth == 1) {
			UnicodeEditBoxText = "";

			editText.setText("");
			return;
		} else if (lenth == 0) {
			return;
		}

		// Drop the last character
		UnicodeEditBoxText = UnicodeEditBoxText.substring(0, lenth - 1);
		editText.setText(getEncodedString(encode, UnicodeEditBoxText));
	}

	/**
	 * The encode argument is null when built with isEncode false, and the field then shows the raw
	 * Unicode buffer.
	 */
	private String getEncodedString(Encoder encode, String UniCodeString) {
		return encode != null ? Encoder.ConvertToASCII(UniCodeString)
				: UniCodeString;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves every hardware key event unconsumed.
		return false;
	}

	/**
	 * GONE or INVISIBLE becomes VISIBLE, and VISIBLE becomes INVISIBLE, so this toggle never sets
	 * GONE.
	 */
	private void toggleKeyboardVisibility() {
		int visibility = keyboardView.getVisibility();
		switch (visibility) {
		case View.GONE:
		case View.INVISIBLE:
			keyboardView.setVisibility(View.VISIBLE);
			break;
		case View.VISIBLE:
			keyboardView.setVisibility(View.INVISIBLE);
			break;
		}
	}

	public void clearText() {
		// Clear the edit text contents
		editText.setText("");
		UnicodeEditBoxText = "";
	}

	/**
	 * Returns the Unicode buffer, not the encoded text shown in the field.
	 */
	public String getUnicodeText() {
		return UnicodeEditBoxText;
	}
}
