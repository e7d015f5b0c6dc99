/*
 * Shows the settings screen inflated from R.xml.preferences; its entries and their actions are
 * defined in that resource, not in this class.
 */
package com.garrilor.Tel2EngDict;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: the entries that clear the history and the favourites.
 */
public class PreferencesActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
