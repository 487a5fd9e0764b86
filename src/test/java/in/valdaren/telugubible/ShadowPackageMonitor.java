package in.valdaren.telugubible;

import android.content.Context;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the host's package monitoring, which the action bar's ShareActionProvider
 * registers and Robolectric does not support: registering does nothing.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
	/**
	 * Both calls do nothing, so the share provider can register and unregister under Robolectric,
	 * and nothing is ever monitored.
	 */
	@Implementation
	protected void register(Context context, Looper thread, boolean externalStorage) {
	}

	@Implementation
	protected void unregister() {
	}
}
