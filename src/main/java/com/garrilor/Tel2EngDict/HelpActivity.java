/*
 * Builds the typing-help screen. It sets a custom action bar title layout, then fills the title,
 * the heading and three example views with Telugu strings passed through Encoder.ConvertToASCII
 * and shown in the Telugu font. Finally it loads an ad banner into the layout's AdView.
 */
package com.garrilor.Tel2EngDict;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.garrilor.CommonLib.AdManager;
import com.garrilor.CommonLib.Encoder;

public class HelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        ActionBar actionbar = getSupportActionBar();
        // The custom title view replaces the default title, which is hidden on the next line.
        actionbar.setCustomView(R.layout.custom_title);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.show();

        setContentView(R.layout.helpdialog);
        Typeface teluguFont = Typeface.createFromAsset(getAssets(),
                "Telugu.ttf");
        TextView text = findViewById(R.id.dialog_title);
        text.setTypeface(teluguFont);
        text.setText(Encoder.ConvertToASCII("టైపింగ్ సహాయం"));

        text = findViewById(R.id.exampleText);
        text.setTypeface(teluguFont);
        String bold = Encoder.ConvertToASCII("ఉదాహరణలు");
        Spannable span = new SpannableString(bold);
        // The bold span covers the whole converted string, using its length rather than the Telugu
        // source length.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(span);

        text = findViewById(R.id.example1);
        text.setTypeface(teluguFont);
        bold = Encoder.ConvertToASCII("ఆవు ");
        // The SpannableString carries no spans, so this example shows the same as the plain
        // strings below.
        span = new SpannableString(bold);
        text.setText(span);

        text = findViewById(R.id.example2);
        text.setTypeface(teluguFont);
        bold = Encoder.ConvertToASCII("వర్షము ");
        text.setText(bold);

        text = findViewById(R.id.example3);
        text.setTypeface(teluguFont);
        bold = Encoder.ConvertToASCII("ఇల్లు ");
        text.setText(bold);

        AdView adView = findViewById(R.id.adView);
        AdManager adManager = new AdManager(this, adView);

        adManager.loadBanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The super result is ignored, and returning true marks every menu item as handled.
        super.onOptionsItemSelected(item);
        return true;
    }
}
