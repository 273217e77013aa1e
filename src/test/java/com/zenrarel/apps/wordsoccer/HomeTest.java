/*
 * Robolectric tests of Home's start-up: the timed splash, the config fetch that places the ad
 * banner, a tracking beacon sent until one succeeds, the seeded category names, and a start with
 * the server down that still gets its config.
 */
package com.zenrarel.apps.wordsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

	@Test
	public void startHidesSplashFetchesConfigPlacesAdSendsBeaconAndSeedsCategories() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		View splash = home.findViewById(R.id.splashscreen);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// Idling the main looper for 2000 ms runs the tasks posted for that span, and among them
		// the test expects the splash to be hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.GONE, splash.getVisibility());

		LinearLayout adLayout = home.findViewById(R.id.layout_ad);
		waitFor(() -> adLayout.getChildCount() > 0);
		assertEquals(server.config, Home.configFile);
		assertTrue(server.requests.contains(
				"http://config.example/static/config/android/wordquestsoccer/WORDQUESTSOCCER_ANDROIDv1.3.txt"));
		assertEquals(Home.adBannerView, adLayout.getChildAt(0));

		SharedPreferences device = home.getSharedPreferences("zenrarel", 0);
		waitFor(() -> device.getBoolean("isBeaconSuccess", false));
		assertTrue(server.requests.contains("http://tracker.example/dtrack"));
		// once it has succeeded, later starts send no beacon
		startHome();
		// Exactly one tracker request over both starts means the second start read isBeaconSuccess
		// and sent none.
		assertEquals(1, server.requests.stream().filter(r -> r.startsWith("http://tracker.example")).count());

		SharedPreferences prefs = home.getSharedPreferences(Home.PREFS_NAME, 0);
		assertEquals("Clubs\\Countries\\Terms", prefs.getString("CategoryName", null));
	}

	@Test
	public void startWithTheServerDownUsesTheConfigKeptOnTheDevice() {
		startHome();
		server.stop();
		// Clearing the static makes the wait below end only when the new Home sets it; with the
		// server stopped, its value can only come from the copy the first start kept.
		Home.configFile = null;
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		waitFor(() -> Home.configFile != null);
		assertEquals(server.config, Home.configFile);
		LinearLayout adLayout = home.findViewById(R.id.layout_ad);
		waitFor(() -> adLayout.getChildCount() > 0);
	}
}
