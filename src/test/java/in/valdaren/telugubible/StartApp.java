package in.valdaren.telugubible;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a launcher would and prints what the reading screen shows. Not part of the
 * test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		final Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name)
				.asSubclass(Activity.class);
		final PausedExecutorService loads = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(loads);
		final Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		loads.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(((TextView) activity.findViewById(R.id.passage_label)).getText());
		final ListView verses = (ListView) activity.findViewById(R.id.list_view);
		for (int i = 0; i < verses.getChildCount(); i++) {
			System.out.println(((TextView) verses.getChildAt(i).findViewById(R.id.verseItem)).getText());
		}
	}
}
