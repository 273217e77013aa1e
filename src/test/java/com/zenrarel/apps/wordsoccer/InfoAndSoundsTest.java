/*
 * Robolectric tests of the screens reached from Home and PlayGame: info, help, the other-apps page
 * with its links and its don't-show-often button, the buy-now offer, the flipping panel, and the
 * horn and game music with sound on and off. Each test starts Home through AppTest and moves
 * between screens with follow and back, so activities change state in the order Android would use.
 */
package com.zenrarel.apps.wordsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.HttpRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class InfoAndSoundsTest extends AppTest {

	/**
	 * Drains the application's queue of started intents until one names ActivityOtherApps; the
	 * intents it reads are used up, so each call sees only starts made after the previous call,
	 * and a match leaves any later intents queued.
	 */
	static boolean otherAppsOpened() {
		for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			if (i.getComponent() != null && i.getComponent().getClassName().equals(ActivityOtherApps.class.getName()))
				return true;
		return false;
	}

	static void touch(View view, int action) {
		long t = SystemClock.uptimeMillis();
		// Sends one event at point (1, 1), with down time and event time both now and no meta
		// state.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
	}

	@Test
	public void infoFromHomeAndPlayGameAndTheOtherAppsScreen() {
		Home home = startHome();
		home.findViewById(R.id.btnInfo).performClick();
		InfoScreen info = follow(home, InfoScreen.class);
		info.findViewById(R.id.moreapps).performClick();
		ActivityOtherApps other = follow(info, ActivityOtherApps.class);
		assertEquals(View.GONE, other.findViewById(R.id.dontshowoften).getVisibility());
		WebView page = other.findViewById(R.id.wvHelp);
		assertEquals("http://ads.example/htmlAd?appid=WORDQUESTSOCCER_ANDROID&version=1.4&platform=android&uuid=EMULATOR",
				shadowOf(page).getLastLoadedUrl());

		// Robolectric's WebView loads no page: the test plays its part and hands the link to its client
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(HttpRequest.makeHttpRequest(AdLibrary.otherAppsURL));
		assertTrue(link.find());
		// True means the client handled the link itself: the test expects it to log the click and
		// start a market intent instead of loading the page.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1)));
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("http://ads.example/log?click=WORDQUESTSOCCER_ANDROID&platform=android")));
		assertEquals("market://details?id=com.zenrarel.apps", shadowOf(other).getNextStartedActivity().getDataString());
		// Any other link returns false, so the WebView would load it, and the drain below checks
		// that no intent with data was started for it.
		assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://ads.example/about"));
		for (Intent i; (i = shadowOf(other).getNextStartedActivity()) != null; )
			assertNull(i.getData());
		other.findViewById(R.id.done).performClick();
		assertTrue(other.isFinishing());
		// finish only marks the activity; back then pauses it, resumes info and destroys it, as
		// Android would.
		back(other, info);
		info.findViewById(R.id.backgroundImage).performClick();
		assertTrue(info.isFinishing());
		back(info, home);

		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		game.findViewById(R.id.btnInfo).performClick();
		// PlayGame's Info button is expected to set the static pause flag before info opens.
		assertTrue(PlayGame.Ispause);
		follow(game, InfoScreen.class);
	}

	@Test
	public void helpFromHomeAndPlayGameClosesWithBack() {
		Home home = startHome();
		home.findViewById(R.id.btnHelp).performClick();
		Help help = follow(home, Help.class);
		assertTrue(PlayGameTest.text(help, R.id.helptxt).contains("costs 5 points"));
		help.findViewById(R.id.btnBack).performClick();
		assertTrue(help.isFinishing());
		back(help, home);

		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		game.findViewById(R.id.btnHelp).performClick();
		follow(game, Help.class);
	}

	@Test
	public void otherAppsOpenOnStartUntilDontShowOftenThenOnceEveryFrequencyPlusOneStops() {
		Home home = startHome();
		// @Before reset otherAppsFreqSet, so this is a first start of the process and the screen
		// is expected to open.
		assertTrue(otherAppsOpened());
		// Started by hand with the extra that shows the don't-show-often button, which the screen
		// otherwise hides.
		Intent intent = new Intent(home, ActivityOtherApps.class).putExtra("showDontShowOften", true);
		pause(home);
		ActivityOtherApps other = start(ActivityOtherApps.class, intent);
		stop(home);
		assertEquals(View.VISIBLE, other.findViewById(R.id.dontshowoften).getVisibility());
		other.findViewById(R.id.dontshowoften).performClick();
		assertTrue(other.isFinishing());
		back(other, home);
		pause(home);
		stop(home);

		// config frequency 3: the stored counter, advanced at each stop, must come round to 3
		boolean[] opened = new boolean[4];
		for (int n = 0; n < 4; n++) {
			Home again = startHome();
			opened[n] = otherAppsOpened();
			// Pausing and stopping each Home is what advances the stored counter, so every pass
			// must end with both.
			pause(again);
			stop(again);
		}
		assertEquals("[false, true, false, false]", java.util.Arrays.toString(opened));
	}

	@Test
	public void buyNowOfferAfterAConfigWithABuyUrl() {
		Home home = startHome();
		// No button is pressed: Home is expected to ask for the offer itself once a config with a
		// buy URL is applied, and follow waits for that intent.
		Notification2 offer = follow(home, Notification2.class);
		offer.findViewById(R.id.buynow).performClick();
		assertTrue(server.requests.contains("http://ads.example/buylog?app=WORDQUESTSOCCER_ANDROID"));
		// Besides the log request, buy now starts a view intent for the store link and finishes
		// the offer.
		Intent browser = shadowOf(offer).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://store.example/wordsearchsoccer", browser.getDataString());
		assertTrue(offer.isFinishing());

		Notification2 again = start(Notification2.class, new Intent(home, Notification2.class));
		again.findViewById(R.id.notnow).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void thePictureFlipsThePanelOnHomeAndPlayGame() {
		Home home = startHome();
		ViewFlipper flipper = home.findViewById(R.id.flipper);
		assertEquals(0, flipper.getDisplayedChild());
		home.findViewById(R.id.backgroundImage).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		assertTrue(flipper.getInAnimation() instanceof TranslateAnimation);

		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		ViewFlipper panel = game.findViewById(R.id.flipper);
		game.findViewById(R.id.backgroundImage).performClick();
		assertEquals(1, panel.getDisplayedChild());
		assertTrue(panel.getOutAnimation() instanceof TranslateAnimation);
	}

	@Test
	public void vuvuzelaAndGameMusicPlayUnlessSoundIsOffInSettings() {
		// Every data source gets a 1000 ms duration and no preparation delay, so the shadow
		// players can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		PlayGame.gameisSoundDisabled_ = false;
		Home home = startHome();
		View vuvuzela = home.findViewById(R.id.vuvubtn);
		touch(vuvuzela, MotionEvent.ACTION_DOWN);
		// Players are kept by raw resource id; the horn loops while the button is held and stops
		// on release.
		MediaPlayer horn = home.audioPlayer.mediaPlayers_.get(R.raw.fifa_vuvuzela_horn);
		assertTrue(horn.isPlaying());
		assertTrue(horn.isLooping());
		touch(vuvuzela, MotionEvent.ACTION_UP);
		assertFalse(horn.isPlaying());

		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		MediaPlayer music = game.audioPlayer.mediaPlayers_.get(R.raw.bgsound);
		assertTrue(music.isPlaying());
		game.findViewById(R.id.btnsnd).performClick();
		assertFalse(music.isPlaying());
		game.findViewById(R.id.btnsnd).performClick();
		assertTrue(music.isPlaying());

		// commit writes at once, so the Home started next reads sound as off.
		game.getSharedPreferences(Home.PREFS_NAME, 0).edit().putBoolean("SoundDisabled", true).commit();
		Home quiet = startHome();
		touch(quiet.findViewById(R.id.vuvubtn), MotionEvent.ACTION_DOWN);
		// With sound off, touching the horn creates no player for it.
		assertNull(quiet.audioPlayer.mediaPlayers_.get(R.raw.fifa_vuvuzela_horn));
		quiet.findViewById(R.id.btnPlayGame).performClick();
		PlayGame silent = follow(quiet, PlayGame.class);
		MediaPlayer none = silent.audioPlayer.mediaPlayers_.get(R.raw.bgsound);
		assertTrue(none == null || !none.isPlaying());
		assertFalse(silent.findViewById(R.id.btnsnd).isEnabled());
	}
}
