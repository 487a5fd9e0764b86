/*
 * When a testament row is tapped, highlights it in the collection adapter and shows the books held
 * at the same position in the activity's books list.
 */
package in.valdaren.telugubible;

import android.view.View;
import android.widget.AdapterView;

import in.valdaren.model.BookList;

final class TestamentItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectChapterActivity activity;

	TestamentItemClickListener(SelectChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
	        long id)
	{
		view.setSelected(true);
		activity.collectionAdapter.setSelectedPosition(position);
		activity.collectionAdapter.notifyDataSetInvalidated();
		// The cast means every entry that a row can map to must be a BookList.
		BookList books = (BookList) activity.books.get(position);
		activity.showBooks(books);
	}
}
