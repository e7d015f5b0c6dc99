/*
 * Wraps the activity's banner AdView and one full-screen ad. loadBanner makes the banner visible
 * and requests an ad, and closeBanner hides and destroys it. loadInterstitial must run before
 * showInterstitial, which shows the full-screen ad only once it has finished loading.
 */
package com.garrilor.CommonLib;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the screen's banner and the full-screen ad shown when the user leaves the app.
 */
public class AdManager {
	/** Google's published test unit for interstitial ads. */
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
	private final Activity activity;
	private final AdView adView;
	/**
	 * Null until loadInterstitial runs, which is why showInterstitial checks for null before
	 * asking isLoaded.
	 */
	private InterstitialAd interstitialAd;

	public AdManager(Activity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	public void loadBanner() {
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Hides the banner and releases it.
	 */
	public void closeBanner() {
		adView.setVisibility(View.GONE);
		adView.destroy();
	}

	public void loadInterstitial() {
		// Each call builds a new InterstitialAd and replaces the earlier one, so an ad that was
		// already loaded is dropped.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the interstitial only once it has loaded; otherwise nothing happens.
	 */
	public void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
