/*
 * Extends the framework link movement method so that an exception thrown while handling a touch,
 * such as opening a link, is logged rather than propagated. newInstance returns a new object on
 * each call.
 */
package in.valdaren.telugubible;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

public final class SafeLinkMovementMethod extends LinkMovementMethod
{

	public static LinkMovementMethod newInstance()
	{
		return new SafeLinkMovementMethod();
	}

	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer,
	        MotionEvent event)
	{
		boolean handled;
		try
		{
			handled = super.onTouchEvent(widget, buffer, event);
		}
		catch (Exception exception)
		{
			// A link that cannot be opened is logged and treated as handled
			Log.w("SafeLinkeMovementMethod", "Open link failed:", exception);
			handled = true;
		}
		return handled;
	}
}
