/*
 * Covers the settings screen, the about screen and the promotion dialog the reading screen may
 * show on resume. Promo state lives in the default shared preferences as reminder_count and
 * next_reminder, a time in milliseconds. The first resume only sets these values; once
 * next_reminder is due and the count is nonzero, the dialog shows, and each tested way of closing
 * it raises the count. Settings changes take effect on the reader's next resume.
 */
package in.valdaren.telugubible;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutPromoTest extends ReaderTestBase {
	/**
	 * One day in milliseconds, the unit in which next_reminder is stored.
	 */
	private static final long DAY = 86400000L;

	private static SharedPreferences settings() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** The saved reminder lies the given gap after a time between before and now. */
	private static void assertNextReminderAfter(long before, long gap) {
		// The current time is read inside the app at an unknown moment, so the check is a window:
		// at least before plus gap, and at most now plus gap.
		final long next = settings().getLong("next_reminder", 0);
		assertTrue(next >= before + gap && next <= System.currentTimeMillis() + gap);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void settingsAreShownAndTakeEffectOnResume() {
		final ActivityController<DisplayBibleActivity> controller = start();
		load();
		final DisplayBibleActivity reader = controller.get();
		assertTrue(shadowOf(reader).clickMenuItem(R.id.action_settings));
		final SettingsActivity settingsScreen = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(reader).getNextStartedActivity()).setup().get();
		final ListPreference textSize = (ListPreference) settingsScreen.findPreference("text_size");
		// The summary is filled from the stored value when the screen is created ("Standard" for
		// the default), and the change listener updates it to "Large" for "1".
		assertEquals("Standard", textSize.getSummary().toString());
		textSize.getOnPreferenceChangeListener().onPreferenceChange(textSize, "1");
		assertEquals("Large", textSize.getSummary().toString());
		// Keep-screen-on is checked by default, and the reader's window already carries
		// FLAG_KEEP_SCREEN_ON.
		assertTrue(((CheckBoxPreference) settingsScreen.findPreference("prevent_screen_off")).isChecked());
		final int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		assertTrue((reader.getWindow().getAttributes().flags & keepOn) != 0);

		// The preferences are written directly, and pause then resume shows that onResume reads
		// them again. The value "1" uses indic_textsize_large and clears the flag, while "3" uses
		// indic_textsize_small.
		settings().edit().putString("text_size", "1").putBoolean("prevent_screen_off", false).commit();
		controller.pause().resume();
		assertEquals(reader.getResources().getDimension(R.dimen.indic_textsize_large),
				row(reader, 0).getTextSize(), 0.01f);
		assertFalse((reader.getWindow().getAttributes().flags & keepOn) != 0);

		settings().edit().putString("text_size", "3").commit();
		controller.pause().resume();
		assertEquals(reader.getResources().getDimension(R.dimen.indic_textsize_small),
				row(reader, 0).getTextSize(), 0.01f);
	}

	@Test
	public void aboutShowsItsTextWithLinks() {
		final DisplayBibleActivity reader = open();
		assertTrue(shadowOf(reader).clickMenuItem(R.id.action_about));
		final AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				shadowOf(reader).getNextStartedActivity()).setup().get();
		final TextView text = (TextView) about.findViewById(R.id.about_text);
		// The about text's HTML anchors become URLSpans, and SafeLinkMovementMethod handles taps
		// on them.
		assertFalse(text.getText().toString().contains("<a"));
		final URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertTrue(links.length > 0);
		assertTrue(text.getMovementMethod() instanceof SafeLinkMovementMethod);
	}

	@Test
	public void firstResumePutsThePromoOffByADay() {
		final long before = System.currentTimeMillis();
		// On the first resume reminder_count is 0, so no dialog shows. The count becomes 1 and the
		// next reminder is set one day out.
		open();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(1, settings().getInt("reminder_count", 0));
		assertNextReminderAfter(before, DAY);
	}

	private Dialog promo(int reminderCount) {
		// A next_reminder of 1 ms lies long in the past, so the promo is due as soon as open()
		// resumes the reader.
		settings().edit().putInt("reminder_count", reminderCount).putLong("next_reminder", 1).commit();
		open();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void promoFlipsAndRemindLaterPushesItBack() {
		final Dialog dialog = promo(1);
		final ViewFlipper flipper = (ViewFlipper) dialog.findViewById(R.id.view_flipper);
		// The flipper starts auto-flipping, and each click toggles flipping off or back on.
		assertTrue(flipper.isFlipping());
		flipper.performClick();
		assertFalse(flipper.isFlipping());
		flipper.performClick();
		assertTrue(flipper.isFlipping());

		final long before = System.currentTimeMillis();
		// Remind later closes the dialog, raises the count from 1 to 2, and sets the next reminder
		// a day out.
		dialog.findViewById(R.id.remindLaterButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, settings().getInt("reminder_count", 0));
		assertNextReminderAfter(before, DAY);
	}

	@Test
	public void gapGrowsByADayForEachTenReminders() {
		// Starting from a count of 10, the new gap is two days instead of one.
		final Dialog dialog = promo(10);
		final long before = System.currentTimeMillis();
		// Cancelling, as the back key would, counts as a reminder too. Idling the looper lets the
		// cancel callback run before the checks.
		dialog.cancel();
		shadowOf(getMainLooper()).idle();
		assertEquals(11, settings().getInt("reminder_count", 0));
		assertNextReminderAfter(before, 2 * DAY);
	}

	@Test
	public void getItOpensTheStorePage() {
		final Dialog dialog = promo(1);
		// Get it opens the bible_plus_url address with ACTION_VIEW, closes the dialog and still
		// counts the reminder.
		dialog.findViewById(R.id.getItButton).performClick();
		final Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.bible_plus_url)),
				opened.getData());
		assertFalse(dialog.isShowing());
		assertEquals(2, settings().getInt("reminder_count", 0));
	}

	@Test
	public void noPromoWhenBiblePlusIsInstalled() {
		final PackageInfo plus = new PackageInfo();
		// With this package installed, no promo shows even though one is due.
		plus.packageName = "in.valdaren.telugubibleplus";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plus);
		settings().edit().putInt("reminder_count", 1).putLong("next_reminder", 1).commit();
		open();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void slidePagerShowsItsLayout() {
		// Building SildePager leaves exactly one child view under its content root.
		final SildePager pager = Robolectric.buildActivity(SildePager.class).setup().get();
		assertEquals(1, ((android.view.ViewGroup) pager.findViewById(android.R.id.content)).getChildCount());
	}
}
