package in.valdaren.telugubible;

import android.os.AsyncTask;

import in.valdaren.model.Selection;

import java.util.List;

/**
 * Loads verses off the UI thread and keeps the footer disabled until they arrive.
 */
final class VerseLoadTask extends AsyncTask
{
	final DisplayBibleActivity activity;
	private Selection request;

	VerseLoadTask(DisplayBibleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		// Only the first Selection is used; it is kept for the passage label after loading.
		request = ((Selection[]) params)[0];
		return activity.loadVerses(request);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		List list = (List) result;
		// A cancelled load leaves the list, label and footer untouched, so the footer stays
		// disabled.
		if (isCancelled())
		    return;
		activity.showVerses(list);
		activity.updatePassageLabel(request);
		activity.setFooterEnabled(true);
	}

	@Override
	protected final void onPreExecute()
	{
		activity.setFooterEnabled(false);
	}
}
