/*
 * Binds each cursor row to a list_item view, reading the configured column by name. The value is
 * converted with Encoder.ConvertToASCII and shown in the Telugu.ttf typeface. The typeface is
 * loaded once in the constructor and reused for every row. newView only inflates the layout, while
 * bindView fills both new and recycled views.
 */
package com.garrilor.Tel2EngDict;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;

public class TeluguCursorAdapter extends CursorAdapter {
	private final LayoutInflater mInflater;
	private final String colName;
	private final Typeface teluguFont;
	
    public TeluguCursorAdapter(Context context, Cursor cursor, String colName) {
        super(context, cursor);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.colName = colName;
        // The font is loaded once here because bindView runs for every visible and recycled row.
        teluguFont = Typeface.createFromAsset(context.getAssets(), "Telugu.ttf");
    }
   
    @Override
	public View newView (Context context, Cursor cursor, ViewGroup parent) {
    	View view = mInflater.inflate(
                R.layout.list_item, parent, false);
           
        return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		TextView content = view.findViewById(R.id.word);
		content.setTypeface(teluguFont);
		// The column is looked up by name on every bind, so each cursor given to this adapter must
		// contain colName; this app passes "name".
		String unicodeText = cursor.getString(cursor.getColumnIndex(colName));
		// A null or empty value clears the text, so a recycled row shows no earlier word.
		if(unicodeText!=null && unicodeText.length()>0){
			content.setText(Encoder.ConvertToASCII(unicodeText));
		} else {
			content.setText("");
		}
	}
}
