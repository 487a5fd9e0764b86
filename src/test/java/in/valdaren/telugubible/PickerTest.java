/*
 * Drives SelectChapterActivity from the reading screen the way a user would. The reader starts the
 * picker for a result, and the test builds the picker from that very intent, taps its lists, and
 * feeds the picker's result code and intent back to the reader. Chapter loads stay held by
 * ReaderTestBase, so load() must run after a hand-back before the reader's label shows the new
 * chapter.
 */
package in.valdaren.telugubible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PickerTest extends ReaderTestBase {

	private static ListView list(Activity picker, int id) {
		return (ListView) picker.findViewById(id);
	}

	/**
	 * performItemClick needs a row view, so getView builds a fresh one for the position and the
	 * picker's click listener fires as if that row had been tapped.
	 */
	private static void tap(Activity picker, int id, int position) {
		final ListView list = list(picker, id);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/**
	 * Delivers the picker's result to the reader as though the picker had finished. The original
	 * request intent is passed so that Robolectric routes the result to the request the reader
	 * made.
	 */
	private static void handBack(DisplayBibleActivity reader, IntentForResult request, Activity picker) {
		shadowOf(reader).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void passageLabelOpensThePickerAndTheChoiceIsRead() {
		final DisplayBibleActivity reader = open();
		reader.findViewById(R.id.passage_label).performClick();
		final IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
		final SelectChapterActivity picker = Robolectric
				.buildActivity(SelectChapterActivity.class, request.intent).setup().get();

		final ListAdapter collections = list(picker, R.id.collectionList).getAdapter();
		assertEquals("ALL OT NT", collections.getItem(0) + " " + collections.getItem(1) + " "
				+ collections.getItem(2));
		assertEquals(66, list(picker, R.id.booksList).getCount());
		// Book names carry a leading space, which is also why the reader's label reads "
		// name-chapter".
		assertEquals(" ఆదికాండము", list(picker, R.id.booksList).getAdapter().getItem(0));
		final TextView book = (TextView) list(picker, R.id.booksList).getAdapter().getView(0, null, null);
		// Book rows are sized from the indic_textsize dimension, compared in pixels under the
		// xhdpi qualifier set above.
		assertEquals(picker.getResources().getDimension(R.dimen.indic_textsize), book.getTextSize(), 0.01f);
		assertEquals(3, list(picker, R.id.chapterList).getCount());
		assertEquals(3, list(picker, R.id.verseList).getCount());

		// Tapping NT (position 2) narrows the book list to 27 books, starting with Matthew.
		// Tapping book 1 then selects Mark, which has one chapter of two verses in this data.
		tap(picker, R.id.collectionList, 2);
		assertEquals(27, list(picker, R.id.booksList).getCount());
		assertEquals(" మత్తయి సువార్త", list(picker, R.id.booksList).getAdapter().getItem(0));
		tap(picker, R.id.booksList, 1);
		assertEquals(1, list(picker, R.id.chapterList).getCount());
		assertEquals(2, list(picker, R.id.verseList).getCount());
		// Tapping a verse finishes the picker at once with result code 1, and position 1 is the
		// second verse.
		tap(picker, R.id.verseList, 1);

		assertTrue(picker.isFinishing());
		assertEquals(1, shadowOf(picker).getResultCode());
		handBack(reader, request, picker);
		load();
		// The collection index 2 survives the hand-back, so later chapter steps stay within NT.
		assertEquals(" మార్కు సువార్త-1", label(reader));
		assertEquals(2, reader.selection.getCollectionIndex());
		assertEquals(1, reader.selection.getVerseIndex());
	}

	@Test
	public void pickerOpensOnTheCurrentPlaceAndShowButtonHandsItBack() {
		// The saved place is zero-based: book 0, chapter 1, verse 2 appears on the button as
		// Genesis 2:3.
		savedPlace().edit().putInt("book", 0).putInt("chapter", 1).putInt("verse", 2).commit();
		final DisplayBibleActivity reader = open();
		shadowOf(reader).clickMenuItem(R.id.action_select_verse);
		final IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
		final SelectChapterActivity picker = Robolectric
				.buildActivity(SelectChapterActivity.class, request.intent).setup().get();
		// The picker opens with the reader's current chapter and verse already selected.
		assertEquals(1, picker.chapterAdapter.getSelectedPosition());
		assertEquals(2, picker.verseAdapter.getSelectedPosition());
		final Button show = (Button) picker.findViewById(R.id.showVerseButton);
		assertEquals("Show Genesis 2:3", show.getText().toString());

		show.performClick();
		assertEquals(1, shadowOf(picker).getResultCode());
		handBack(reader, request, picker);
		// Handing back the place that is already shown queues no new chapter load.
		assertFalse("the same place is not loaded again", loads.hasQueuedTasks());

		// A cancelled result with no intent leaves both the place and the label unchanged.
		shadowOf(reader).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertFalse("back changes nothing", loads.hasQueuedTasks());
		assertEquals(" ఆదికాండము-2", label(reader));
	}
}
