/*
 * Tests AdWhirlCustomHandler against Rotation, a subclass of AdWhirlLayout that only counts
 * rollover, rotateThreadedNow and rotateThreadedDelayed calls. Each test reads those counters and
 * the layout's children. The AdSense test checks that a fetch shows the ad, that a finished fetch
 * posts a delayed rotation to the main looper, and how callbacks that arrive while a fetch is open
 * roll over. The Mobclix test checks that the view is added only once and that a failed load
 * removes it and rotates at once.
 */
package com.zenrarel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adwhirl.AdWhirlLayout;
import com.google.ads.GoogleAdView;
import com.mobclix.android.sdk.MobclixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AdWhirl's part is played here: it calls the handler back as its rotation would. */
@RunWith(RobolectricTestRunner.class)
public class AdWhirlCustomHandlerTest {

	static class Rotation extends AdWhirlLayout {
		/**
		 * Count the calls the handler makes, in place of any real network rotation.
		 */
		int rollovers, rotationsNow, rotationsDelayed;

		Rotation(Activity context) {
			super(context, "key");
		}

		@Override
		public void rollover() {
			rollovers++;
		}

		@Override
		public void rotateThreadedNow() {
			rotationsNow++;
		}

		@Override
		public void rotateThreadedDelayed() {
			rotationsDelayed++;
		}
	}

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Rotation layout = new Rotation(activity);
	/**
	 * JUnit builds a new test instance per test, so each test gets a fresh layout, fresh counters
	 * and a fresh handler.
	 */
	private final AdWhirlCustomHandler handler = new AdWhirlCustomHandler(layout, activity);

	@Test
	public void adSenseFetchShowsTheAdOrRollsOverWhenAFetchIsStillOpen() {
		// adsense_exp_direction is a static on AdLibrary and is read by the handler when it builds
		// the AdSense view.
		AdLibrary.adsense_exp_direction = AdLibrary.ADSENSE_DIR_BOTTOM;
		handler.adSenseCallback();
		GoogleAdView google = (GoogleAdView) layout.getChildAt(0);
		assertNotNull(google.shownSpec);
		// -1 turns off the view's own refresh, and the handler sets itself as the listener so it
		// receives the fetch callbacks.
		assertEquals(-1, google.autoRefreshSeconds);
		assertSame(handler, google.getAdViewListener());

		handler.onFinishFetchAd();
		// Idling the main looper runs the posted work. A finished fetch keeps the same view and
		// schedules one delayed rotation.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(google, layout.getChildAt(0));
		assertEquals(1, layout.rotationsDelayed);

		// the watchdog was cancelled: the next call fetches again with the same view
		handler.adSenseCallback();
		assertSame(google, layout.getChildAt(0));
		assertEquals(0, layout.rollovers);
		// a call while that fetch is open counts as a timeout and rolls over
		handler.adSenseCallback();
		assertEquals(1, layout.rollovers);
		// A further call adds no rollover, while the failure callback rolls over by itself.
		handler.adSenseCallback();
		assertEquals(1, layout.rollovers);
		handler.onAdFetchFailure();
		assertEquals(2, layout.rollovers);
		// a failed fetch is over: the next call fetches again
		handler.adSenseCallback();
		assertEquals(2, layout.rollovers);
	}

	@Test
	public void mobclixViewIsBuiltOnceAndAFailedLoadRemovesItAndRotates() {
		handler.customMobclixCallback();
		MobclixAdView mobclix = (MobclixAdView) layout.getChildAt(0);
		handler.customMobclixCallback();
		assertSame(mobclix, layout.getChildAt(0));
		assertEquals(1, layout.getChildCount());

		handler.onSuccessfulLoad(mobclix);
		// A successful load posts one delayed rotation, which runs when the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, layout.rotationsDelayed);
		// A failed load removes the view and rotates at once, without a rollover.
		handler.onFailedLoad(mobclix, 3);
		assertEquals(0, layout.getChildCount());
		assertEquals(1, layout.rotationsNow);
		assertTrue(layout.rollovers == 0);
	}
}
