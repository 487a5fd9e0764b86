/*
 * When a chapter row is tapped, records it as selected, refreshes the verse button, and asks the
 * catalog how many verses that chapter has so the activity can list them from the first.
 */
package in.valdaren.telugubible;

import android.view.View;
import android.widget.AdapterView;

import in.valdaren.model.Book;
import in.valdaren.model.BookCatalog;

final class ChapterItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectChapterActivity activity;
	private final Book book;

	ChapterItemClickListener(SelectChapterActivity activity,
	        Book book)
	{
		this.activity = activity;
		this.book = book;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
	        long id)
	{
		activity.chapterAdapter.setSelectedPosition(position);
		activity.chapterAdapter.notifyDataSetInvalidated();
		activity.updateVerseButton();
		BookCatalog bible = activity.getBible();
		// Rows are zero-based but chapter numbers start at one, so row 0 asks for chapter 1 and
		// row 4 for chapter 5.
		int verseCount = bible.getVerseCount(book.bookCode, position + 1,
		        activity.assetSource);
		activity.showVerses(verseCount, 0);
	}
}
