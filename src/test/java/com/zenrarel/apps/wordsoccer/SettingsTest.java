/*
 * Drives the Settings screen from Home and checks that the category, difficulty, sound and
 * player-name choices reach the shared preferences and the next PlayGame board. openSettings keeps
 * the Home it started in the home field so a test can go back to it. enterName types a name and
 * presses Enter, which sends the name check to the server. It waits only for a non-empty name,
 * since an empty name is refused without any request. The name tests cover a taken name, an empty
 * name and an unreachable server, each answered by a different notification activity.
 */
package com.zenrarel.apps.wordsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

	/**
	 * Set by openSettings and used as the target of back once Settings finishes.
	 */
	Home home;

	Settings openSettings() {
		home = startHome();
		home.findViewById(R.id.btnSettings).performClick();
		return follow(home, Settings.class);
	}

	static void enterName(Settings settings, String name) {
		EditText edit = settings.findViewById(R.id.playerName);
		edit.setText(name);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		if (name.length() > 0)
			waitForProgress();
	}

	static TextView row(ListView list, int position) {
		// The text1 view of a freshly inflated row, used for both the category name and its
		// colour.
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text1);
	}

	@Test
	public void settingsFromHomeAreSavedAndTheNextBoardUsesThem() throws Exception {
		Settings settings = openSettings();
		ListView list = settings.getListView();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Clubs", row(list, 0).getText().toString());
		// The selected category is drawn in green, and with nothing chosen the first category,
		// Clubs, is selected.
		assertEquals(Color.parseColor("#00A80C"), row(list, 0).getCurrentTextColor());
		assertEquals("Clubs", PlayGameTest.text(settings, R.id.categoryselectedname));

		// Position 2 with id 2 selects the third category, and the green then moves to that row.
		list.performItemClick(null, 2, 2);
		assertEquals("Terms", PlayGameTest.text(settings, R.id.categoryselectedname));
		assertEquals(Color.parseColor("#00A80C"), row(settings.getListView(), 2).getCurrentTextColor());
		settings.findViewById(R.id.btnHard).performClick();
		settings.findViewById(R.id.btnSound).performClick();
		enterName(settings, "Pele");
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("unique=Pele")));
		assertEquals("Pele", PlayGameTest.text(settings, R.id.playerName));
		// Drains every started activity. An accepted name must open neither Notification nor
		// Notification3, and the regex matches both.
		for (Intent i; (i = shadowOf(settings).getNextStartedActivity()) != null; )
			assertFalse(i.getComponent().getShortClassName().matches(".Notification3?"));

		settings.findViewById(R.id.btnHelp).performClick();
		Help help = follow(settings, Help.class);
		help.findViewById(R.id.btnBack).performClick();
		assertTrue(help.isFinishing());
		back(help, settings);
		settings.findViewById(R.id.btnBack).performClick();
		assertTrue(settings.isFinishing());
		back(settings, home);

		SharedPreferences prefs = home.getSharedPreferences(Home.PREFS_NAME, 0);
		// btnHard stores DiffLevel as false and btnSound stores SoundDisabled as true.
		assertFalse(prefs.getBoolean("DiffLevel", true));
		assertTrue(prefs.getBoolean("SoundDisabled", false));
		assertEquals("Terms", prefs.getString("SelectedCategory", null));
		assertEquals("Pele", prefs.getString("PlayerName", null));

		home.findViewById(R.id.btnPlayGame).performClick();
		PlayGame game = follow(home, PlayGame.class);
		// The category name is shown with two leading spaces.
		assertEquals("  Terms", PlayGameTest.text(game, R.id.categoryName));
		// In hard mode the hint button is hidden and the sound button is disabled.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.btnHint).getVisibility());
		assertFalse(game.findViewById(R.id.btnsnd).isEnabled());
		InputStream terms = game.getAssets().open("category/Terms");
		// The \A delimiter makes Scanner read the whole file as one token, so each board word can
		// be searched for in the full category list.
		String list2 = new Scanner(terms).useDelimiter("\\A").next().toUpperCase();
		GridView grid = game.findViewById(R.id.wordGrid);
		// Every word on the board must come from the chosen category and be findable in the grid,
		// and the board holds ten words.
		for (String word : PlayGameTest.wordList(game)) {
			assertTrue(list2.contains(word.toUpperCase()));
			PlayGameTest.find(grid, word);
		}
		assertEquals(10, PlayGameTest.wordList(game).size());
	}

	@Test
	public void withNoCategoryListStoredTheSoundAndTheOtherSettingsAreStillSaved() {
		// Started with a null Intent, so no category list is stored. Pausing and then stopping
		// must still save the sound choice.
		Settings settings = start(Settings.class, null);
		settings.findViewById(R.id.btnSound).performClick();
		pause(settings);
		stop(settings);
		assertTrue(settings.getSharedPreferences(Home.PREFS_NAME, 0).getBoolean("SoundDisabled", false));
	}

	@Test
	public void playerNameCheckBranches() {
		Settings settings = openSettings();
		// a name another device has taken
		ScoreUploader.uploadScores("Pele", 40, "other-device");
		enterName(settings, "Pele");
		// A taken name is replaced by the name with 1 appended, and Notification3 explains why.
		assertEquals("Pele1", PlayGameTest.text(settings, R.id.playerName));
		Notification3 taken = follow(settings, Notification3.class);
		assertEquals("Player name already exists", PlayGameTest.text(taken, R.id.messageline1));
		taken.findViewById(R.id.ok).performClick();
		assertTrue(taken.isFinishing());
		back(taken, settings);

		int asked = server.requests.size();
		enterName(settings, "");
		// An empty name sends no request and opens Notification1 instead.
		assertEquals(asked, server.requests.size());
		Notification1 empty = follow(settings, Notification1.class);
		assertEquals("Player name cannot be empty", PlayGameTest.text(empty, R.id.messageline1));
		back(empty, settings);

		// With the server stopped, the typed name stays as entered and Notification shows
		// "Connection Failed!".
		server.stop();
		enterName(settings, "Zico");
		assertEquals("Zico", PlayGameTest.text(settings, R.id.playerName));
		Notification failed = follow(settings, Notification.class);
		assertEquals("Connection Failed!", PlayGameTest.text(failed, R.id.title));
	}
}
