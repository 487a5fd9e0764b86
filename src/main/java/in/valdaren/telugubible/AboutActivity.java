/*
 * Shows the about screen. The about_text string resource is rendered as HTML in a TextView, and
 * SafeLinkMovementMethod makes its links respond to taps.
 */
package in.valdaren.telugubible;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class AboutActivity extends Activity {
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Make links clickable
		final TextView aboutText = (TextView) findViewById(R.id.about_text);
		// fromHtml turns the markup into styled text; without it the tags would appear literally.
		aboutText.setText(Html.fromHtml(getString(R.string.about_text)));
		aboutText.setMovementMethod(SafeLinkMovementMethod.newInstance());
	}
}
