/*
 * Starts whichever activity the manifest declares as this app's launcher entry and runs its held
 * chapter load. It then prints the passage label and each laid-out verse row to standard output,
 * and it asserts nothing.
 */
package in.valdaren.telugubible;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would and prints what the reading screen shows. Not part of the
 * test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ReaderTestBase {
	@Test
	public void launch() throws Exception {
		// Restricting the query to this package finds only this app's launcher activity, and
		// get(0) fails if none is declared.
		final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		final Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name)
				.asSubclass(Activity.class);
		final Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		load();
		System.out.println(((TextView) activity.findViewById(R.id.passage_label)).getText());
		final ListView verses = (ListView) activity.findViewById(R.id.list_view);
		// Only rows present as child views of the list are printed, which may be fewer than the
		// chapter's verses.
		for (int i = 0; i < verses.getChildCount(); i++) {
			System.out.println(((TextView) verses.getChildAt(i).findViewById(R.id.verseItem)).getText());
		}
	}
}
