/*
 * Whenever the dialog it is attached to is cancelled, asks the display activity to schedule its
 * reminder.
 */
package in.valdaren.telugubible;

import android.content.DialogInterface;

final class DisplayBibleCancelListener implements DialogInterface.OnCancelListener
{
	final DisplayBibleActivity activity;

	DisplayBibleCancelListener(DisplayBibleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		activity.scheduleReminder();
	}
}
