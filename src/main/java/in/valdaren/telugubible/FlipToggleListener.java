/*
 * Click handler for the promo dialog's ViewFlipper. Each tap stops automatic flipping if it is
 * running and starts it otherwise.
 */
package in.valdaren.telugubible;

import android.view.View;
import android.widget.ViewFlipper;

final class FlipToggleListener implements View.OnClickListener {

	final DisplayBibleActivity activity;
	private final ViewFlipper viewFlipper;
	
	FlipToggleListener(final DisplayBibleActivity activity,
			final ViewFlipper viewFlipper) {
		this.activity = activity;
		this.viewFlipper = viewFlipper;
	}
	
	@Override
	public final void onClick(View v) {
		if (this.viewFlipper.isFlipping()) {
			this.viewFlipper.stopFlipping();
		} else {
			this.viewFlipper.startFlipping();
		}
	}
	
}
