/*
 * Exercises DisplayBibleActivity on the bundled data: first launch, a load interrupted by pause
 * and resume, and stepping with next and previous across books and collections. It also covers
 * verse taps with their highlight and share intent, saving and restoring the place, and fallback
 * for bad saved values. Each step clicks a button and then calls load(), because the chapter load
 * stays queued until then. Labels read " book-chapter" with a one-based chapter, while selection
 * indexes are zero-based.
 */
package in.valdaren.telugubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.ActivityChooserModel;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends ReaderTestBase {

	@Test
	public void launchReadsTheFirstChapter() {
		final DisplayBibleActivity activity = start().get();
		// The footer is disabled while the first chapter load is still queued, and it is enabled
		// once that load has run.
		assertFalse(activity.findViewById(R.id.footer).isEnabled());
		load();
		assertEquals(" ఆదికాండము-1", label(activity));
		// A row reads the one-based verse number, a dot, then the verse text.
		assertEquals("1.ఆదికాండము 1:1", row(activity, 0).getText().toString());
		assertEquals("3.ఆదికాండము 1:3", row(activity, 2).getText().toString());
		assertTrue(activity.findViewById(R.id.footer).isEnabled());
	}

	@Test
	public void loadCutShortByLeavingRunsAgainOnReturn() {
		final ActivityController<DisplayBibleActivity> controller = start();
		// Pausing and resuming before the queued load has run still ends with the chapter shown
		// and the footer enabled.
		controller.pause().resume();
		load();
		assertEquals(" ఆదికాండము-1", label(controller.get()));
		assertTrue(controller.get().findViewById(R.id.footer).isEnabled());
	}

	private void step(DisplayBibleActivity activity, int button) {
		activity.findViewById(button).performClick();
		load();
	}

	@Test
	public void stepsChaptersAcrossBooksAndWrapsAtBothEnds() {
		final DisplayBibleActivity activity = open();
		// Genesis has three chapters here, so the third next reaches Exodus chapter 1. Previous
		// from there returns to Genesis chapter 3, starting at its first verse.
		step(activity, R.id.next_button);
		assertEquals(" ఆదికాండము-2", label(activity));
		step(activity, R.id.next_button);
		step(activity, R.id.next_button);
		assertEquals(" నిర్గమకాండము-1", label(activity));
		step(activity, R.id.previous_button);
		assertEquals(" ఆదికాండము-3", label(activity));
		assertEquals("1.ఆదికాండము 3:1", row(activity, 0).getText().toString());

		// From Genesis 1, previous wraps to Revelation (book index 65) with label chapter 1, and
		// next from there wraps back to Genesis 1.
		savedPlace().edit().putInt("book", 0).putInt("chapter", 0).commit();
		final DisplayBibleActivity first = open();
		step(first, R.id.previous_button);
		assertEquals(" ప్రకటన గ్రంథము-1", label(first));
		assertEquals(65, first.selection.getBookIndex());
		step(first, R.id.next_button);
		assertEquals(" ఆదికాండము-1", label(first));
	}

	@Test
	public void stepKeepsTheCollectionUntilItsBooksRunOut() {
		// With collection 2 (NT), the book index counts within that collection, so book 0 is
		// Matthew. Next moves to Mark while keeping collection 2, with book index 1.
		savedPlace().edit().putInt("collection", 2).putInt("book", 0).commit();
		final DisplayBibleActivity activity = open();
		assertEquals(" మత్తయి సువార్త-1", label(activity));
		step(activity, R.id.next_button);
		assertEquals(" మార్కు సువార్త-1", label(activity));
		assertEquals(2, activity.selection.getCollectionIndex());
		assertEquals(1, activity.selection.getBookIndex());

		// Book 26 is NT's last book. Stepping past it switches to collection 0 (ALL) and Genesis
		// rather than wrapping within NT.
		savedPlace().edit().putInt("collection", 2).putInt("book", 26).commit();
		final DisplayBibleActivity last = open();
		step(last, R.id.next_button);
		assertEquals(" ఆదికాండము-1", label(last));
		assertEquals(0, last.selection.getCollectionIndex());
		assertEquals(0, last.selection.getBookIndex());
	}

	@Test
	public void tappedVerseIsHighlightedAndShared() {
		final DisplayBibleActivity activity = open();
		final ListView list = (ListView) activity.findViewById(R.id.list_view);
		// Tapping position 1 selects the second verse. Its row gets the selected_state_blue
		// background, row 0 does not, and the share intent is updated.
		list.performItemClick(list.getChildAt(1), 1, 1);

		assertEquals(1, activity.selection.getVerseIndex());
		assertEquals(R.drawable.selected_state_blue,
				shadowOf(row(activity, 1).getBackground()).getCreatedFromResId());
		assertNotEquals(R.drawable.selected_state_blue,
				shadowOf(row(activity, 0).getBackground()).getCreatedFromResId());
		final Intent share = ActivityChooserModel.get(activity,
				ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		final String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// The share text starts with the reference line, followed by the verse text, and ends with
		// a link naming book code, chapter and verse, here GEN-1-2.htm for the second verse.
		assertTrue(text, text.startsWith("ఆదికాండము 1:2\nఆదికాండము 1:2\n"));
		assertTrue(text, text.endsWith("GEN-1-2.htm"));
	}

	@Test
	public void pickingAShareTargetWarnsOfTheLanguage() throws Exception {
		// An exported activity that accepts ACTION_SEND with text/plain gives the share chooser
		// exactly one target, at index 0.
		final ComponentName target = new ComponentName("org.example.mail", "org.example.mail.Send");
		final PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packages).addActivityIfNotPresent(target).exported = true;
		final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(packages).addIntentFilterForActivity(target, filter);
		final DisplayBibleActivity activity = open();
		final ActivityChooserModel model = ActivityChooserModel.get(activity,
				ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);

		// Choosing a target through the chooser model returns its intent and shows a toast warning
		// that the language may not be supported.
		final Intent chosen = model.chooseActivity(0);
		assertEquals(target, chosen.getComponent());
		assertEquals(activity.getString(R.string.toast_language_may_not_be_supported),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void placeIsSavedOnPauseAndRestoredOnStart() {
		final ActivityController<DisplayBibleActivity> controller = start();
		load();
		step(controller.get(), R.id.next_button);
		final ListView list = (ListView) controller.get().findViewById(R.id.list_view);
		list.performItemClick(list.getChildAt(2), 2, 2);
		// Going through pause, stop and destroy saves the place. A new activity from open() reads
		// it back: chapter 2 after one next, with verse index 2 highlighted.
		controller.pause().stop().destroy();

		final DisplayBibleActivity again = open();
		assertEquals(" ఆదికాండము-2", label(again));
		assertEquals(2, again.selection.getVerseIndex());
		assertEquals(R.drawable.selected_state_blue,
				shadowOf(row(again, 2).getBackground()).getCreatedFromResId());
	}

	@Test
	public void outOfRangeSavedBookOrChapterFallsBackToTheFirst() {
		// Book 99 is out of range, so the book falls back to Genesis while the valid chapter index
		// 1 is kept. Chapter 7 is out of range for Exodus in this data, so the chapter falls back
		// to the first.
		savedPlace().edit().putInt("book", 99).putInt("chapter", 1).commit();
		assertEquals(" ఆదికాండము-2", label(open()));
		savedPlace().edit().putInt("book", 1).putInt("chapter", 7).commit();
		assertEquals(" నిర్గమకాండము-1", label(open()));
	}
}
