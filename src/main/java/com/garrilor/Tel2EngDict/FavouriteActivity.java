/*
 * Lists saved favourites from FavouriteDBHelper in a ListView through FavouriteAdapter. A tapped
 * row's index and word are used to look up the full entry in the "Dict" table of the Jackcess
 * database at Utility.getDictFile. The result appears in a dialog with share and favourite
 * buttons. onCreate opens the helper and the database, and onDestroy closes both and dismisses any
 * open dialog. The isFavourite flag is set by the dialog's favourite button and read by its close
 * button to decide whether the list cursor is reloaded.
 */
package com.garrilor.Tel2EngDict;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.Table;
import com.garrilor.CommonLib.AdManager;
import com.garrilor.CommonLib.Encoder;
import com.garrilor.CommonLib.FavouriteDBHelper;

import java.io.File;
import java.io.IOException;

public class FavouriteActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {
    private Typeface teluguFont;
    private Dialog dialog;
    private Database database;
    /**
     * The table stays null when the database fails to open.
     */
    private Table table;
    private FavouriteDBHelper favouriteDBHelper;
    private CursorAdapter favListAdapter;
    private boolean isFavourite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        favouriteDBHelper = new FavouriteDBHelper(this);
        ListView lv = findViewById(R.id.historylist);
        Cursor indexCursor = favouriteDBHelper.getFavourites();
        // The cursor from getFavourites is handed to the adapter, which now owns it.
        favListAdapter = new FavouriteAdapter(this,
                R.layout.history_list_row, indexCursor, true);
        lv.setOnItemClickListener(this);
        lv.setAdapter(favListAdapter);
        lv.setEmptyView(findViewById(android.R.id.empty));

        teluguFont = Typeface.createFromAsset(getAssets(), "Telugu.ttf");
        try {
            database = DatabaseBuilder.open(new File(Utility
                    .getDictFile(this)));
            table = database.getTable("Dict");
        } catch (IOException e) {
            Log.e("Error", "Failed to open database", e);
            // finish() does not end onCreate, so the ad banner below still loads after a failed
            // open.
            finish();
        }
        AdView adView = findViewById(R.id.adView_history);
        AdManager adManager = new AdManager(this, adView);
        adManager.loadBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Close database
        if (database != null) {
            try {
                database.close();
            } catch (IOException e) {
                Log.w("Error", "Failed to close database", e);
            }
        }
        if (favouriteDBHelper != null) {
            favouriteDBHelper.close();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, final int pos,
                            final long id) {
        /* Initialize */
        int index = -1;

        this.dialog = Utility.initDialog(this);
        final TextView title = dialog
                .findViewById(R.id.dialog_title);
        title.setSingleLine(false);
        title.setTypeface(teluguFont);
        Button button = dialog.findViewById(R.id.Button01);

        // For a cursor adapter the item is the adapter's cursor moved to this row: column 0 holds
        // the index and column 1 the word.
        final Cursor wordCursor = (Cursor) adapterView
                .getItemAtPosition(pos);
        final String word = wordCursor.getString(1); // Get name
        dialog.setCancelable(true);

        TextView text = dialog.findViewById(R.id.textView);
        text.setTypeface(teluguFont);
        text.setText("");
        try {
            index = wordCursor.getInt(0);
            // findMeaning gives a pair of display title (first) and meaning text (second).
            final Pair<String, String> titleMeaningPair = Utility.findMeaning(
                    index, table, word);

            final String meaning = titleMeaningPair.second;

            title.setText(Encoder.ConvertToASCII(titleMeaningPair.first));

            for (Spannable spanStr : Utility.toSpannableString(meaning)) {
                text.append(spanStr);
            }

            final ImageButton shareButton = dialog
                    .findViewById(R.id.btn_dialog_title_share);
            shareButton.setOnClickListener(new ShareData(word, meaning));
        } catch (Exception e) {
            Context context = getApplicationContext();
            CharSequence etext = "Error: " + e.getMessage();
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, etext, duration);
            toast.show();

            return;
        }

        final ImageButton favButton = dialog
                .findViewById(R.id.btn_dialog_favourite);
        // The index is copied into a final local so the anonymous listener can capture it.
        final int tempIdx = index;
        favButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Utility.setFavouriteIndex(view, tempIdx, word,
                        favouriteDBHelper);
                // Marks that the favourite state may have changed while this dialog was open.
                isFavourite = true;
            }
        });

        // The star starts filled for entries already saved. The tag holds the same drawable id as
        // the image.
        if (favouriteDBHelper.isExists(index)) {
            favButton.setImageResource(android.R.drawable.btn_star_big_on);
            favButton.setTag(android.R.drawable.btn_star_big_on);
        }
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close the dialog
                dialog.dismiss();
                // The list is only reloaded if the favourite button was used, and the flag is then
                // reset for the next dialog.
                if (isFavourite) {
                    // Requery so that favourites removed in the dialog drop out of the list; the old
                    // cursor is closed.
                    favListAdapter.changeCursor(favouriteDBHelper.getFavourites());
                }
                isFavourite = false;

            }
        });
    }
}
