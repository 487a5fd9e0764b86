package in.valdaren.telugubible;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Text size and keep-screen-on settings; DisplayBibleActivity applies them in onResume.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// The text-size summary shows the chosen entry, now and after each change.
		final ListPreference textSize = (ListPreference) findPreference("text_size");
		final PreferenceSummaryUpdater summaryUpdater = new PreferenceSummaryUpdater();
		textSize.setOnPreferenceChangeListener(summaryUpdater);
		// Calls the listener once by hand so the summary is right before any change; "0" is used
		// when no size has been saved yet.
		summaryUpdater.onPreferenceChange(textSize, PreferenceManager
				.getDefaultSharedPreferences(this).getString("text_size", "0"));
	}
}
