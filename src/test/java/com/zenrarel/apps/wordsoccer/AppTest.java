package com.zenrarel.apps.wordsoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenrarel.stubs.GameServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts the server stand-in for each test and runs the app from Home as a player would.
 */
public abstract class AppTest {
	protected GameServer server;

	@Before
	public void startServer() throws Exception {
		server = new GameServer().start();
	}

	@After
	public void stopServer() {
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

	/** Home, started and its config fetched and applied. */
	protected static Home startHome() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		waitFor(() -> Home.adBannerView != null && Home.adBannerView.getParent() != null);
		return home;
	}

	/** Starts the activity that the given one asked for last, as Android would. */
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (intent != null && !intent.getComponent().getClassName().equals(type.getName()))
			intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("not started: " + type.getSimpleName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
