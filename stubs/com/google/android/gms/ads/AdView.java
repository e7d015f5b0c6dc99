/*
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here). It is an empty
 * FrameLayout that layouts inflate; with no ad server there is nothing to fill it with, so it stays
 * empty and takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad server answers, so no ad is ever filled. */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Does nothing here, whereas the SDK's AdView.destroy releases the view's ad resources; after
     * closeBanner this stub view is simply left empty and GONE.
     */
    public void destroy() {
    }
}
