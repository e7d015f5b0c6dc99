/*
 * Static helpers for a Telugu-to-English dictionary screen. They build the dictionary file path
 * under the app's external cache folder, look up a word's meaning in a Jackcess table, split a
 * meaning into styled Spannable runs, create the word dialog with a theme chosen by SDK level, and
 * toggle a favourite star. No state is shared. toSpannableString relies on ConvertUnknowChars and
 * Encoder.ConvertToASCII, initDialog on getTheme, and getDictFile on getDictFolder.
 */
package com.garrilor.Tel2EngDict;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.healthmarketscience.jackcess.Cursor;
import com.healthmarketscience.jackcess.Table;
import com.garrilor.CommonLib.Encoder;
import com.garrilor.CommonLib.FavouriteDBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utility {

	public static final String dictFile = "Dictionary.mdb";

	/**
	 * Maps each listed dotted Latin letter to plain ASCII, where one of them becomes the two
	 * letters "sh"; any other char comes back unchanged as a one-char string.
	 */
	private static String ConvertUnknowChars(char aChar) {
		String ascii;
		switch (aChar) {
		case '\u1e45':
		case '\u1e47':
			ascii = "n";
			break;
		case '\u1e0d':
			ascii = "d";
			break;
		case '\u1e6d':
			ascii = "t";
			break;
		case '\u1e63':
			ascii = "sh";
			break;
		case '\u1e5b':
			ascii = "r";
			break;
		case '\u1e25':
			ascii = "h";
			break;
		case '\u1e41':
			ascii = "m";
			break;
		case '\u1e37':
			ascii = "l";
			break;
		default:
			ascii = Character.toString(aChar);
		}
		return ascii;
	}

	public static List<Spannable> toSpannableString(String meaning) {
		List<Spannable> spannableMeaning = new ArrayList<Spannable>();
		/* Approach : split the string by . and if the length of string is 2 or less then append that
		 * to next string
		 */
		String words[] = meaning.split("\\.");
		int index = 1;
		meaning = "";
		// Whitespace-only pieces are dropped, and pieces of two chars or fewer are glued, without
		// a newline, before the next piece. Only pieces after the second get a number. For example
		// "noun. a. house" gives "noun.\n a.1.  house.\n".
		for (int i = 0; i < words.length; i++) {
			if (words[i].trim().length() == 0)
				continue;
			if (words[i].trim().length() > 2) {
				if (i > 1) {
					meaning = meaning + index + ". " + words[i] + ".\n";
					index++;
				} else
					meaning = meaning + words[i] + ".\n";
			} else
				meaning = meaning + words[i] + ".";
		}

		String aValue = "";
		String aUniValue = "";
		Spannable textSpan;
		// Consecutive chars in the Telugu range 0x0C01 to 0x0C56 collect in aUniValue and all
		// others in aValue. Switching kind flushes the other buffer as one span, so the runs keep
		// their original order.
		for (int i = 0; i < meaning.length(); i++) {
			// condition for telugu 0x0C01 <= meaning.charAt(i) &&
			// meaning.charAt(i) <= 0x0C56
			if (0x0C01 <= meaning.charAt(i) & meaning.charAt(i) <= 0x0C56) {
				if (aValue.length() > 0) {
					textSpan = new SpannableString(aValue);
					// Non-Telugu runs get monospace text at 15dp; Telugu runs are only passed
					// through Encoder.ConvertToASCII, with no spans.
					textSpan.setSpan(new TypefaceSpan("monospace"), 0,
							aValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					textSpan.setSpan(new AbsoluteSizeSpan(15, true), 0,
							aValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableMeaning.add(textSpan);
					aValue = "";
				}
				aUniValue = aUniValue + meaning.charAt(i);
			} else {
				if (aUniValue.length() > 0) {
					textSpan = new SpannableString(Encoder
							.ConvertToASCII(aUniValue));
					spannableMeaning.add(textSpan);
					aUniValue = "";
				}
				aValue = aValue + ConvertUnknowChars(meaning.charAt(i));
			}
		}
		// Every switch flushes the other buffer, so at most one of these two tails is non-empty.
		// An empty meaning yields an empty list.
		if (aValue.length() > 0) {
			textSpan = new SpannableString(aValue);
			textSpan.setSpan(new TypefaceSpan("monospace"), 0, aValue.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textSpan.setSpan(new AbsoluteSizeSpan(15, true), 0,
					aValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableMeaning.add(textSpan);
		}
		if (aUniValue.length() > 0) {
			textSpan = new SpannableString(Encoder.ConvertToASCII(aUniValue));
			spannableMeaning.add(textSpan);
		}

		return spannableMeaning;
	}

	public static String getDictFolder(Context con) {
		// Only builds the path string; no folder is created here.
		return con.getExternalCacheDir() + "/tel2eng";
	}

	public static String getDictFile(Context con) {
		return getDictFolder(con) + "/" + Utility.dictFile;
	}

	/* Get the theme based on the version */
	public static int getTheme(boolean light) {
		// ICS and later get DeviceDefault, Honeycomb gets Holo, and older versions get plain
		// Theme_Dialog, which has no light variant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (light)
				return android.R.style.Theme_DeviceDefault_Light_Dialog;
			else
				return android.R.style.Theme_DeviceDefault_Dialog;
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (light)
					return android.R.style.Theme_Holo_Light_Dialog;
				else
					return android.R.style.Theme_Holo_Dialog;
			} else
				return android.R.style.Theme_Dialog;
		}
	}

	public static Pair<String, String> findMeaning(int index, Table table,
			String strWord) throws IOException {
		// Restricts the primary-key cursor to the entry matching index, then rewinds it before
		// searching that range for a row whose "name" equals strWord.
		Cursor entryCursor = table.getPrimaryKeyIndex().newCursor()
				.setSpecificEntry(index).toIndexCursor();
		entryCursor.beforeFirst();
		if (entryCursor.findFirstRow(Collections.singletonMap("name",
				strWord))) {
			// The first element is always the queried word; the second is the row's "val", or ""
			// when no row matches.
			return new Pair<String, String>(strWord, entryCursor
					.getCurrentRow().get("val").toString());
		} else
			return new Pair<String, String>(strWord, "");
	}

	public static Dialog initDialog(Context con) {
		Dialog dialog;
		// From Lollipop on, the dark Holo dialog theme is always used; earlier versions defer to
		// getTheme(false).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			dialog = new Dialog(con, android.R.style.Theme_Holo_Dialog);
		else
			dialog = new Dialog(con, getTheme(false));
		// The custom title feature must be requested before setContentView, and its layout can
		// only be set after it.
		dialog.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		dialog.setContentView(R.layout.maindialog);
		dialog.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.dialog_title);
		return dialog;
	}

	public static void setFavouriteIndex(View parent, long wordIndex,
			String strWord, FavouriteDBHelper favDB) {
		ImageButton setFav = parent
				.findViewById(R.id.btn_dialog_favourite);
		// The tag records the star's current state. A null tag, as on the first click, counts as
		// off, so that click marks the word as a favourite.
		if (setFav.getTag() != null
				&& (Integer) setFav.getTag() == android.R.drawable.btn_star_big_on) {
			favDB.unsetFavourite(wordIndex);
			setFav.setImageResource(android.R.drawable.btn_star_big_off);
			setFav.setTag(android.R.drawable.btn_star_big_off);
		} else {
			favDB.setFavourite(wordIndex, strWord);
			setFav.setImageResource(android.R.drawable.btn_star_big_on);
			setFav.setTag(android.R.drawable.btn_star_big_on);
		}
	}
}
