/*
 * Shared setup for reading-screen tests. Every AsyncTask is sent to a paused executor, so a
 * started DisplayBibleActivity shows nothing until load() runs the queued chapter loads. load()
 * then drains the main looper, where their results are delivered. Subclasses check
 * loads.hasQueuedTasks() to tell whether an action started a load.
 */
package in.valdaren.telugubible;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the reading screen with its chapter loads held until load() runs them. */
abstract class ReaderTestBase {
	final PausedExecutorService loads = new PausedExecutorService();

	@Before
	public void holdLoads() {
		// This must run before any activity is built, otherwise that activity's first load would
		// not go through the paused executor.
		ShadowPausedAsyncTask.overrideExecutor(loads);
	}

	@After
	public void stopLoads() {
		// Drops any loads still queued so they cannot run into the next test.
		loads.shutdownNow();
	}

	ActivityController<DisplayBibleActivity> start() {
		return Robolectric.buildActivity(DisplayBibleActivity.class).setup();
	}

	DisplayBibleActivity open() {
		final DisplayBibleActivity activity = start().get();
		load();
		return activity;
	}

	void load() {
		loads.runAll();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * The reader keeps its place in the "SelectionInfo" preferences. Tests write book, chapter,
	 * verse and collection here before calling open().
	 */
	static SharedPreferences savedPlace() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SelectionInfo", 0);
	}

	static String label(DisplayBibleActivity activity) {
		return ((TextView) activity.findViewById(R.id.passage_label)).getText().toString();
	}

	/**
	 * Builds a fresh row view for the position, so rows that are not laid out on screen can be
	 * checked too.
	 */
	static TextView row(DisplayBibleActivity activity, int position) {
		final ListView list = (ListView) activity.findViewById(R.id.list_view);
		final View view = list.getAdapter().getView(position, null, list);
		return (TextView) view.findViewById(R.id.verseItem);
	}
}
