/*
 * When the user picks a share target, asks the display activity to show its language warning and
 * returns false without changing the share intent.
 */
package in.valdaren.telugubible;

import android.content.Intent;
import android.widget.ShareActionProvider;

final class DisplayBibleShareListener implements ShareActionProvider.OnShareTargetSelectedListener
{

	final DisplayBibleActivity activity;

	DisplayBibleShareListener(DisplayBibleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onShareTargetSelected(ShareActionProvider source,
	        Intent intent)
	{
		activity.showLanguageWarning();
		return false;
	}
}
