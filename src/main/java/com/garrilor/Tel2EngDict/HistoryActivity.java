/*
 * Lists past lookups from HistoryDBHelper as a greenDAO LazyList shown through HistoryAdapter.
 * Tapping a row opens a dialog with that entry's word and stored description, so no dictionary
 * lookup is needed. Only one dialog is kept at a time; an open one is dismissed before a new one
 * replaces it. The lazy list stays open while the screen is shown and is closed in onDestroy.
 */
package com.garrilor.Tel2EngDict;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.garrilor.CommonLib.AdManager;
import com.garrilor.CommonLib.Encoder;
import com.garrilor.Tel2EngDict.db.History;

import de.greenrobot.dao.query.LazyList;

import java.util.List;

public class HistoryActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener {
    private Typeface teluguFont;
    private Dialog dialog;

    /**
     * The lazy list holds an open query until closed, so it is closed in onDestroy.
     */
    private LazyList<History> historyList;
    private HistoryDBHelper historyDBHelper;
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        historyDBHelper = new HistoryDBHelper(this, false);
        ListView lv = findViewById(R.id.historylist);
        historyList = historyDBHelper.getHistoryList();
        HistoryAdapter historyAdapter = new HistoryAdapter(this, historyList);

        lv.setOnItemClickListener(this);
        lv.setAdapter(historyAdapter);
        lv.setEmptyView(findViewById(android.R.id.empty));

        teluguFont = Typeface.createFromAsset(getAssets(), "Telugu.ttf");

        AdView adView = findViewById(R.id.adView_history);
        adManager = new AdManager(this, adView);

        adManager.loadBanner();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (historyList != null && !historyList.isClosed()) {
            historyList.close();
        }
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int pos,
                            long id) {
        // The previous dialog is dismissed before the field is overwritten, or it could no longer
        // be reached to close.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new Dialog(this, Utility.getTheme(false));
        // requestWindowFeature has to run before setContentView. It returns false when a custom
        // title is not available, and the title is then left unset.
        boolean hasCustomTitle = dialog.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        dialog.setContentView(R.layout.maindialog);
        TextView myTextTitle = null;
        if (hasCustomTitle) {
            // setFeatureInt installs the custom_title layout, which supplies the dialog_title view
            // looked up next.
            dialog.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                    R.layout.custom_title);
            myTextTitle = dialog.findViewById(R.id.dialog_title);
            if (myTextTitle != null) {
                myTextTitle.setTypeface(teluguFont);
            }
        }
        Button button = dialog.findViewById(R.id.Button01);
        dialog.setCancelable(true);

        // HistoryAdapter.getItem returns the History entity itself, so the row's data is available
        // without a cursor.
        History historyItem = (History) adapterview.getItemAtPosition(pos);
        TextView text = dialog.findViewById(R.id.textView);
        text.setTypeface(teluguFont);
        if (myTextTitle != null) {
            myTextTitle.setText(Encoder.ConvertToASCII(historyItem.getWord()));
        }
        // The stored description is split into styled pieces and appended one by one.
        List<Spannable> spannableList = Utility.toSpannableString(historyItem.getDescription());

        for (Spannable spanStr : spannableList) {
            text.append(spanStr);
        }
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close the dialog
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
