/*
 * Handles the promo dialog's remind-later button. It pushes the next reminder time forward through
 * scheduleReminder and closes the dialog without opening anything.
 */
package in.valdaren.telugubible;

import android.app.Dialog;
import android.view.View;

final class RemindLaterListener implements View.OnClickListener {

	final DisplayBibleActivity activity;
	private final Dialog reminderDialog;
	
	RemindLaterListener(final DisplayBibleActivity activity,
			final Dialog reminderDialog) {
		this.activity = activity;
		this.reminderDialog = reminderDialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.scheduleReminder();
		this.reminderDialog.dismiss();
	}
}
