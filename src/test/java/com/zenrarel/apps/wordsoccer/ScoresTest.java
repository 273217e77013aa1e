/*
 * Tests the scores flow under Robolectric, from the Home or pause-menu button through the upload
 * to the two Leaderboard tabs. seed puts other players' scores on the test server using the same
 * signed request the app sends. homeWithPlayer writes the stored statistics that the upload and
 * the personal tab read. tab starts a tab's activity from the Intent its spec holds and pauses the
 * previous tab first, and row, medal and platform render one list row to read its texts and
 * drawables. The tests cover the upload request, ranking with ties and medals, the country filter,
 * the cached list when the server is down, and the missing-name and refused-upload paths.
 */
package com.zenrarel.apps.wordsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenrarel.library.HttpRequest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest extends AppTest {

	/** Another player's score, uploaded from another device of that platform and country. */
	static void seed(String name, long score, String platform, String cc) {
		// The platform given here decides the row's icon later on: an iphone seed shows pt_apple
		// and an android seed shows pt_android.
		HttpRequest.setupHeaders("WORDQUESTSOCCER_IPHONE", "1.4", platform, name);
		// uuid and name both take the player name, so each seed counts as its own device. cr is
		// the md5 of the score with the key string appended, the same form the first test expects
		// from the app's own upload (200 gives md5 of "200YOUR_SCORE_KEY").
		HttpRequest.makeHttpRequest("http://scores.example/wqscore?uuid=" + name + "&name=" + name + "&curr_credit=" + score
				+ "&cc=" + cc + "&cr=" + ScoreUploader.md5(score + "YOUR_SCORE_KEY"));
	}

	/**
	 * Starts Home first and then writes the preferences with commit, so the values are stored
	 * before a test clicks Scores. A null name leaves PlayerName unset, and the missing-name tests
	 * rely on that.
	 */
	Home homeWithPlayer(String name, int totalScore) {
		Home home = startHome();
		SharedPreferences.Editor prefs = home.getSharedPreferences(Home.PREFS_NAME, 0).edit();
		if (name != null)
			prefs.putString("PlayerName", name);
		// These values come back as the six personal rows checked in the first test: games 3,
		// total score, best time 1 and 7 shown as "1:07", words 20, boards 2 and time bonus 1.
		prefs.putInt("TotalScore", totalScore).putInt("GamesPlayed", 3).putInt("WordsFound", 20)
				.putInt("BoardComplete", 2).putInt("TimeBonus", 1).putInt("PersonalBestMin", 1)
				.putInt("PersonalBestSec", 7).commit();
		return home;
	}

	/**
	 * The tab activity that tab started last. It is paused before the next tab starts, so only one
	 * tab is resumed at a time.
	 */
	private Activity shownTab;

	/** A tab's activity, started with the Intent that Leaderboard gave the tab, as the tab host would. */
	<T extends Activity> T tab(Leaderboard board, String tag, Class<T> type) {
		TabHost tabs = board.getTabHost();
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
		// Checks that the tag leads to the expected activity class, so a wrong tag fails here
		// rather than in a cast.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		if (shownTab != null)
			pause(shownTab);
		T activity = start(type, intent);
		shownTab = activity;
		waitForProgress();
		return activity;
	}

	static String[] row(ListView list, int position) {
		// Passing a null convertView makes the adapter inflate a fresh row each time, so no state
		// carries over between positions.
		View v = list.getAdapter().getView(position, null, list);
		TextView score = v.findViewById(R.id.text3);
		return new String[] { PlayGameTest.text(v, R.id.text1), PlayGameTest.text(v, R.id.text2),
				score == null ? null : score.getText().toString() };
	}

	static int medal(ListView list, int position) {
		TextView rank = list.getAdapter().getView(position, null, list).findViewById(R.id.text1);
		// Index 0 of getCompoundDrawables is the left drawable. The result is 0 when the rank has
		// no medal, or else the resource id the drawable was made from.
		return rank.getCompoundDrawables()[0] == null ? 0 : shadowOf(rank.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	static int platform(ListView list, int position) {
		ImageView icon = list.getAdapter().getView(position, null, list).findViewById(R.id.platform);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void scoresFromHomeUploadTheScoreAndShowBothTabs() {
		seed("Zico", 300, "iphone", "BR");
		seed("Kaka", 120, "android", "BR");
		Home home = homeWithPlayer("Pele", 200);
		home.findViewById(R.id.btnScores).performClick();
		Leaderboard board = follow(home, Leaderboard.class);
		// The player's own upload must carry the stored total of 200 and the matching cr
		// signature.
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("name=Pele") && r.contains("curr_credit=200")
				&& r.contains("cr=" + ScoreUploader.md5("200YOUR_SCORE_KEY"))));

		PresonalScoreView personal = tab(board, "one", PresonalScoreView.class);
		ListView counts = personal.getListView();
		assertEquals(6, counts.getAdapter().getCount());
		String[] expected = { "3", "200", "1:07", "20", "2", "1" };
		for (int i = 0; i < 6; i++)
			assertEquals(expected[i], row(counts, i)[1]);

		LeaderboardView leaders = tab(board, "two", LeaderboardView.class);
		ListView list = leaders.getListView();
		assertEquals(View.VISIBLE, list.getVisibility());
		// Scores 300, 200 and 120 put the player second of three.
		assertEquals("2 / 3", PlayGameTest.text(leaders, R.id.rank));
		assertEquals("Zico", row(list, 0)[1]);
		assertEquals("Pele", row(list, 1)[1]);
		assertEquals("200", row(list, 1)[2]);
		assertEquals(R.drawable.gold_medal, medal(list, 0));
		assertEquals(R.drawable.pt_apple, platform(list, 0));
		assertEquals(R.drawable.pt_android, platform(list, 1));
	}

	@Test
	public void equalScoresShareAPlaceAndOnlyTheTopThreeGetMedals() {
		seed("Zico", 300, "iphone", "GB");
		seed("Kaka", 200, "android", "GB");
		seed("Rai", 200, "iphone", "GB");
		seed("Dunga", 200, "android", "GB");
		seed("Bebeto", 100, "android", "GB");
		Home home = homeWithPlayer("Pele", 150);
		home.findViewById(R.id.btnScores).performClick();
		LeaderboardView leaders = tab(follow(home, Leaderboard.class), "two", LeaderboardView.class);
		ListView list = leaders.getListView();
		// The order is 300, 200, 200, 200, 150 and 100, so the player with 150 is fifth of six.
		assertEquals("5 / 6", PlayGameTest.text(leaders, R.id.rank));
		assertEquals(R.drawable.gold_medal, medal(list, 0));
		assertEquals(R.drawable.silver_medal, medal(list, 1));
		// The three 200s share second place, but only the first three rows get medals: rows 1 and
		// 2 show silver.
		assertEquals(R.drawable.silver_medal, medal(list, 2));
		assertEquals("2", row(list, 3)[0]);
		// Row 3 still shows place 2 with no medal. After the three-way tie the next place is 5,
		// not 3.
		assertEquals("5", row(list, 4)[0]);
		assertEquals("Pele", row(list, 4)[1]);
		assertEquals("6", row(list, 5)[0]);
		assertEquals(0, medal(list, 3));
	}

	@Test
	public void localListsTheCallersCountryAndListsAreReadBackFromTheCache() {
		seed("Zico", 300, "iphone", "BR");
		seed("Beckham", 250, "android", "GB");
		Home home = homeWithPlayer("Pele", 200);
		home.findViewById(R.id.btnScores).performClick();
		Leaderboard board = follow(home, Leaderboard.class);
		LeaderboardView leaders = tab(board, "two", LeaderboardView.class);
		// The global list holds both seeds plus the player.
		assertEquals(3, leaders.getListView().getAdapter().getCount());

		// The local list keeps only the caller's country. The BR seed drops out, which leaves the
		// GB seed and the player as 2 of 2.
		leaders.findViewById(R.id.local).performClick();
		waitForProgress();
		ListView list = leaders.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Beckham", row(list, 0)[1]);
		assertEquals("2 / 2", PlayGameTest.text(leaders, R.id.rank));

		// With the server stopped, the global list and a freshly opened tab still show all 3 rows,
		// read back from the cached file. The player's 200 ranks third behind 300 and 250.
		server.stop();
		leaders.findViewById(R.id.global).performClick();
		waitForProgress();
		assertEquals(3, leaders.getListView().getAdapter().getCount());
		LeaderboardView again = tab(board, "two", LeaderboardView.class);
		assertEquals(3, again.getListView().getAdapter().getCount());
		assertEquals("3 / 3", PlayGameTest.text(again, R.id.rank));

		// Once the cache file is gone and the server is down, there is nothing to show: the list
		// is hidden, the rank reads "-", and a dialog opens.
		new File(again.getFilesDir(), "leaderboardhangman1.txt").delete();
		LeaderboardView none = tab(board, "two", LeaderboardView.class);
		assertEquals(View.INVISIBLE, none.getListView().getVisibility());
		assertEquals("-", PlayGameTest.text(none, R.id.rank));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void scoresNeedANameAndARefusedUploadStillOpensTheLeaderboard() {
		Home home = homeWithPlayer(null, 200);
		home.findViewById(R.id.btnScores).performClick();
		assertEquals("For your scores to be uploaded, please enter valid player name from Settings.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Without a name, the dialog asks for one and no score is sent.
		assertFalse(server.requests.stream().anyMatch(r -> r.contains("curr_credit")));

		// After this seed the name is already on the server. The upload is then refused, but
		// Leaderboard still opens and a dialog reports the failure.
		seed("Pele", 500, "android", "GB");
		home.getSharedPreferences(Home.PREFS_NAME, 0).edit().putString("PlayerName", "Pele").commit();
		home.findViewById(R.id.btnScores).performClick();
		follow(home, Leaderboard.class);
		assertEquals("No internet connection. Scores could not be uploaded.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aDeviceWithWifiAndNoMobileRadioStartsUploadsAndListsScores() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A device with no mobile network entry and a connected wifi must still pass the
		// connection check.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		seed("Zico", 300, "iphone", "BR");
		Home home = homeWithPlayer("Pele", 200);
		home.findViewById(R.id.btnScores).performClick();
		LeaderboardView leaders = tab(follow(home, Leaderboard.class), "two", LeaderboardView.class);
		assertEquals(2, leaders.getListView().getAdapter().getCount());

		home = startHome();
		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		game.findViewById(R.id.btnMenu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnViewScores).performClick();
		follow(game, Leaderboard.class);
		// One upload from Home and one from the pause menu make two signed requests.
		assertEquals(2, server.requests.stream().filter(r -> r.contains("name=Pele") && r.contains("&cr=")).count());
	}

	@Test
	public void viewScoresFromThePauseMenu() {
		Home home = homeWithPlayer(null, 60);
		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		game.findViewById(R.id.btnMenu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnViewScores).performClick();
		AlertDialog goToSettings = ShadowAlertDialog.getLatestAlertDialog();
		// With no name set, the pause-menu path offers Settings, and the positive button starts
		// it.
		goToSettings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.class.getName(), started(Settings.class).getComponent().getClassName());

		game.getSharedPreferences(Home.PREFS_NAME, 0).edit().putString("PlayerName", "Pele").commit();
		game.findViewById(R.id.btnMenu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnViewScores).performClick();
		Leaderboard board = follow(game, Leaderboard.class);
		// Once the name is set, the same path opens Leaderboard with the name in the username
		// extra and uploads the score of 60.
		assertEquals("Pele", board.getIntent().getStringExtra("username"));
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("name=Pele") && r.contains("curr_credit=60")));
	}
}
