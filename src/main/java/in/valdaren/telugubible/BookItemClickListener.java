/*
 * When a book row is tapped, marks that position as selected in the activity's book adapter,
 * fetches the book at the same position and asks the activity to list its chapters from the first
 * one.
 */
package in.valdaren.telugubible;

import android.view.View;
import android.widget.AdapterView;

import in.valdaren.model.Book;
import in.valdaren.model.BookList;

final class BookItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectChapterActivity activity;
	private final BookList bookList;

	BookItemClickListener(SelectChapterActivity activity, BookList bookList)
	{
		this.activity = activity;
		this.bookList = bookList;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
	        long id)
	{
		view.setSelected(true);
		activity.bookAdapter.setSelectedPosition(position);
		// Invalidating makes the list draw its rows again, so they pick up the new selected
		// position.
		activity.bookAdapter.notifyDataSetInvalidated();
		Book bookInfo = bookList.getBook(position);
		activity.showChapters(bookInfo, 0);
	}
}
