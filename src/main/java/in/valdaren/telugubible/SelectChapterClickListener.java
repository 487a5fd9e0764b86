package in.valdaren.telugubible;

import android.view.View;

/**
 * Any click on the bound view hands the selection back to the Bible activity.
 */
final class SelectChapterClickListener implements View.OnClickListener
{
	final SelectChapterActivity activity;

	SelectChapterClickListener(SelectChapterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.returnSelection();
	}
}
