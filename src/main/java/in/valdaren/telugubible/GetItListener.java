/*
 * Handles the promo dialog's get-it button. It opens the configured URL through the activity,
 * pushes the next reminder back with scheduleReminder, then closes the dialog.
 */
package in.valdaren.telugubible;

import android.app.Dialog;
import android.view.View;

final class GetItListener implements View.OnClickListener {

	final DisplayBibleActivity activity;
	private final Dialog reminderDialog;
	
	GetItListener(final DisplayBibleActivity activity,
			final Dialog reminderDialog) {
		this.activity = activity;
		this.reminderDialog = reminderDialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.openBiblePlusUrl();
		this.activity.scheduleReminder();
		this.reminderDialog.dismiss();
	}
}
