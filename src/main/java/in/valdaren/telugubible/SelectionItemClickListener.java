package in.valdaren.telugubible;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing a verse records it, refreshes the verse button, then opens the reading screen.
 */
final class SelectionItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectChapterActivity activity;

	SelectionItemClickListener(SelectChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
	        long id)
	{
		// The selection is stored before returnSelection so the chosen verse is current when it
		// runs.
		activity.verseAdapter.setSelectedPosition(position);
		activity.verseAdapter.notifyDataSetInvalidated();
		activity.updateVerseButton();
		activity.returnSelection();
	}
}
