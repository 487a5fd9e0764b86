/*
 * Handles taps on a verse row in the reading screen. It moves the highlight to the tapped row and
 * records that row as the current verse, so the share intent follows it.
 */
package in.valdaren.telugubible;

import android.view.View;
import android.widget.AdapterView;

final class BookClickListener implements AdapterView.OnItemClickListener {

	BookClickListener(final DisplayBibleActivity activity) {
		this.activity = activity;
	}
	
	final DisplayBibleActivity activity;
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
			final int position, final long id) {
		if (this.activity.verseAdapter != null) {
			this.activity.verseAdapter.setSelectedPosition(position);
			// Invalidating redraws the rows, so the old highlight clears and the new one shows.
			this.activity.verseAdapter.notifyDataSetInvalidated();
		}
		if (this.activity.selection != null) {
			this.activity.selection.setVerseIndex(position);
			this.activity.updateShareIntent();
		}
	}
}
