/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad (the SDK is not served here). With no ad
 * server nothing is ever filled, so it never reports itself loaded and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here, whereas the SDK turns isLoaded true once loadAd has received an ad; so
     * AdManager.showInterstitial never reaches show() with this stub.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
