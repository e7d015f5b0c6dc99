/*
 * A TextView that loads the Telugu.ttf asset font in every one of its three constructors and
 * applies it as its typeface.
 */
package com.garrilor.CommonLib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TeluguTextView extends TextView {

    Encoder encoder = new Encoder();

    public TeluguTextView(Context context) {
        super(context);
        init();
    }

    public TeluguTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeluguTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each instance loads the font from assets again; nothing is cached between views.
     */
    private void init() {
        Typeface teluguFont = Typeface.createFromAsset(getContext().getAssets(),
                "Telugu.ttf");
        setTypeface(teluguFont);
    }
}
