/*
 * A BaseAdapter over a List of History entities, where a null list counts as empty. getView reuses
 * the recycled row view when one is given. It sets the Telugu font, writes the word encoded with a
 * leading space, and shows the entry time relative to now.
 */
package com.garrilor.Tel2EngDict;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;
import com.garrilor.Tel2EngDict.db.History;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<History> historyList;

    private final Typeface teluguFont;

    public HistoryAdapter(Context mContext, List<History> historyList) {
        context = mContext;
        this.historyList = historyList;
        teluguFont = Typeface.createFromAsset(context.getAssets(),
                "Telugu.ttf");
    }

    public int getCount() {
        return historyList != null ? historyList.size() : 0;
    }

    public Object getItem(int i) {
        return historyList != null ? historyList.get(i) : null;
    }

    public long getItemId(int i) {
        // The id is just the row position, not an id from the database.
        return i;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        if (vi == null)
            vi = inflater.inflate(R.layout.history_list_row, parent, false);
        TextView history_word = vi.findViewById(R.id.history_word);
        TextView history_time = vi.findViewById(R.id.history_time);
        history_word.setTypeface(teluguFont);
        // No null check on the list is needed here, because getCount reports 0 rows when it is
        // null.
        History history_entity = historyList.get(i);
        // A null entry skips both setText calls, so the row keeps whatever text the view already
        // had.
        if (history_entity != null) {
            CharSequence time_relative = DateUtils.getRelativeTimeSpanString(history_entity
                    .getTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE);

            history_word.setText(Encoder.ConvertToASCII(" " + history_entity.getWord()));
            history_time.setText(time_relative);
        }
        return vi;
    }
}
