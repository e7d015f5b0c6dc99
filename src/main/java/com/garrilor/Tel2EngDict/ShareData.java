/*
 * A click listener that holds one word and its meaning. A click sends them as plain text through
 * the system chooser, which is titled with the share string.
 */
package com.garrilor.Tel2EngDict;

import android.content.Intent;
import android.view.View;

/**
 * Share button listener: offers the word and its meaning as plain text to any app that accepts it.
 */
public class ShareData implements View.OnClickListener {
	private final String word;
	private final String meaning;

	public ShareData(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, word);
		// The text is the word, a newline, then the meaning exactly as it was passed in.
		intent.putExtra(Intent.EXTRA_TEXT, word + "\n" + meaning);
		view.getContext().startActivity(Intent.createChooser(intent,
				view.getContext().getString(R.string.share)));
	}
}
