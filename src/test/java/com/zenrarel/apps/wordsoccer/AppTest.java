package com.zenrarel.apps.wordsoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.stubs.GameServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the server stand-in for each test and runs the app from Home as a player would.
 */
public abstract class AppTest {
	protected GameServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameServer().start();
		// a fresh process: no answer from the other-apps screen is pending
		AdLibrary.otherAppsFreqSet = false;
	}

	@After
	public void stopServer() throws InterruptedException {
		// the app's worker threads of this test end here, so none of them runs into the next test
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("GetConfig") || thread.getName().equals("MagentoBackground"))
				thread.join(20000);
		server.stop();
	}

	/** Runs the main looper until the condition holds, while worker threads do their requests. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** Home, started and its own config fetched and applied: the banner is in its own ad layout. */
	protected Home startHome() {
		Home home = start(Home.class, null);
		ViewGroup ad = home.findViewById(R.id.layout_ad);
		waitFor(() -> ad.getChildCount() > 0);
		return home;
	}

	/** Waits until every progress dialog is gone. */
	protected static void waitForProgress() {
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	/** The next activity of that type that the app asked for, waiting for it if need be. */
	protected static Intent started(Class<? extends Activity> type) {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
				if (i.getComponent().getClassName().equals(type.getName()))
					return (found[0] = i) != null;
			return false;
		});
		return found[0];
	}

	/** Starts the activity of that type that the given one asked for, and stops the given one, as Android would. */
	protected <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = started(type);
		controllers.get(from).pause();
		T next = start(type, intent);
		controllers.get(from).stop();
		return next;
	}

	protected void pause(Activity activity) {
		controllers.get(activity).pause();
	}

	protected void stop(Activity activity) {
		controllers.get(activity).stop();
	}

	/** The finished activity goes and the one under it comes back to the front. */
	protected void back(Activity finished, Activity under) {
		controllers.get(finished).pause();
		controllers.get(under).restart().resume();
		controllers.get(finished).stop().destroy();
	}
}
