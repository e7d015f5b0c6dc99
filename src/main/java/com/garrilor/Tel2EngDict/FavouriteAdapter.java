/*
 * Binds each favourites cursor row into the history_list_row layout. The word comes from the
 * "name" column, and the age comes from the "time" column.
 */
package com.garrilor.Tel2EngDict;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;

public class FavouriteAdapter extends ResourceCursorAdapter {
    private final Typeface teluguFont;

    public FavouriteAdapter(Context context, int layout, Cursor c,
                            boolean autoRequery) {
        super(context, layout, c, autoRequery);
        teluguFont = Typeface.createFromAsset(context.getAssets(),
                "Telugu.ttf");
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        TextView word = view.findViewById(R.id.history_word);
        // Columns are looked up by name on every bind, so the cursor must contain "name" and
        // "time".
        String favWord = cursor.getString(cursor.getColumnIndex("name"));
        // A leading space is added before encoding, matching HistoryAdapter.
        word.setText(Encoder.ConvertToASCII(" " + favWord));
        word.setTypeface(teluguFont);
        TextView timeText = view.findViewById(R.id.history_time);
        long time = cursor.getLong(cursor.getColumnIndex("time"));
        // The time is shown relative to now in abbreviated form with a minimum resolution of one
        // minute.
        CharSequence time_relative = DateUtils.getRelativeTimeSpanString(time,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);

        timeText.setText(time_relative);
    }
}
