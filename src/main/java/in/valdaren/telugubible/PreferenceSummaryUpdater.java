/*
 * Keeps a preference's summary in step with its new value: a list preference shows the entry label
 * for that value, any other preference shows the value's text, and the change is always accepted.
 */
package in.valdaren.telugubible;

import android.preference.ListPreference;
import android.preference.Preference;

final class PreferenceSummaryUpdater implements Preference.OnPreferenceChangeListener
{
	@Override
	public final boolean onPreferenceChange(Preference preference,
	        Object newValue)
	{
		String value = newValue.toString();
		if (preference instanceof ListPreference)
		{
			ListPreference listPreference = (ListPreference) preference;
			// A value matching no entry gives -1, which clears the summary.
			int entryIndex = listPreference.findIndexOfValue(value);
			preference
			        .setSummary(entryIndex >= 0 ? listPreference.getEntries()[entryIndex]
			                : null);
		}
		else
		{
			preference.setSummary(value);
		}
		return true;
	}
}
