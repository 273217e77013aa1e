/*
 * Robolectric tests that play boards of the 12 by 12 word grid as a player would. Helpers read the
 * word list and the cells through the grid's adapter, search every cell in all eight directions
 * for a word, and turn a found place into a touch drag between cell centres. The tests check
 * scores, remaining counts, the clock, the hint, the menu, the end dialog and the totals kept in
 * the shared preferences, with newGameUntil dealing boards until one has a word of the wanted
 * shape.
 */
package com.zenrarel.apps.wordsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest extends AppTest {

	/**
	 * Row and column steps for the eight directions: right, left, down, up and the four diagonals.
	 */
	private static final int[][] DIRECTIONS = { { 0, 1 }, { 0, -1 }, { 1, 0 }, { -1, 0 }, { 1, 1 }, { 1, -1 }, { -1, 1 }, { -1, -1 } };

	/**
	 * Reads the table row by row and each row left to right, which is the order in which tests
	 * find and pick words.
	 */
	static List<String> wordList(PlayGame game) {
		List<String> words = new ArrayList<String>();
		TableLayout table = game.findViewById(R.id.wordListTable);
		for (int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++)
				words.add(((TextView) row.getChildAt(c)).getText().toString());
		}
		return words;
	}

	static String cell(GridView grid, int row, int col) {
		// Adapter position is row * 12 + col, so row 2, column 3 is position 27.
		return ((TextView) grid.getAdapter().getView(row * 12 + col, null, grid)).getText().toString();
	}

	/** Every place of the word on the board, found as a player would: {startRow, startCol, endRow, endCol} each. */
	static List<int[]> places(GridView grid, String word) {
		// Anything but letters and digits is dropped and the rest is upper-cased before it is
		// compared with cell text, so "New York" is sought as NEWYORK.
		String w = word.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
		List<int[]> places = new ArrayList<int[]>();
		for (int r = 0; r < 12; r++)
			for (int c = 0; c < 12; c++)
				for (int[] d : DIRECTIONS) {
					int k = 0;
					// k counts the letters matched from the start cell; the loop breaks at the
					// grid's edge or at the first wrong letter.
					while (k < w.length()) {
						int rr = r + d[0] * k, cc = c + d[1] * k;
						if (rr < 0 || rr > 11 || cc < 0 || cc > 11 || !cell(grid, rr, cc).equals(w.substring(k, k + 1)))
							break;
						k++;
					}
					// The end is the start plus the direction times the length minus one: a
					// five-letter word from (3, 4) in direction {1, -1} ends at (7, 0).
					if (k == w.length())
						places.add(new int[] { r, c, r + d[0] * (k - 1), c + d[1] * (k - 1) });
				}
		return places;
	}

	static int[] find(GridView grid, String word) {
		List<int[]> places = places(grid, word);
		if (places.isEmpty())
			throw new AssertionError("not on the board: " + word);
		// Scan order is rows, then columns, then DIRECTIONS, so the first place has the topmost,
		// then leftmost start.
		return places.get(0);
	}

	static void drag(GridView grid, int fromRow, int fromCol, int toRow, int toCol) {
		// Touches land at cell centres: with a grid 600 wide, w is 50 and column 3 is at x = 175.
		int w = grid.getWidth() / 12, h = grid.getHeight() / 12 + 1;
		long t = SystemClock.uptimeMillis();
		// Down on the first cell, one move and up on the last, all three sharing down time t.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromCol * w + w / 2, fromRow * h + h / 2, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toCol * w + w / 2, toRow * h + h / 2, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toCol * w + w / 2, toRow * h + h / 2, 0));
	}

	static void findWord(PlayGame game, String word) {
		GridView grid = game.findViewById(R.id.wordGrid);
		int[] at = find(grid, word);
		drag(grid, at[0], at[1], at[2], at[3]);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the game clock run until it shows the given time. */
	static void clockTo(PlayGame game, String time) {
		// At most 400 steps of 500 ms, 200 s of game time, which covers the 03:00 that the
		// hard-board test waits for.
		for (int n = 0; n < 400 && !text(game, R.id.txtTimer).equals(time); n++)
			idle(500);
		// Checked after the loop, so a time never shown fails with the text the clock did show.
		assertEquals(time, text(game, R.id.txtTimer));
	}

	static SharedPreferences prefs(Activity activity) {
		return activity.getSharedPreferences(Home.PREFS_NAME, 0);
	}

	PlayGame playFromHome() {
		Home home = startHome();
		home.findViewById(R.id.btnPlayGame).performClick();
		return follow(home, PlayGame.class);
	}

	/** Menu, then New game, until a board holds a word that the condition accepts; returns its place. */
	static int[] newGameUntil(PlayGame game, java.util.function.Predicate<int[]> condition) {
		GridView grid = game.findViewById(R.id.wordGrid);
		// Up to 100 boards; on each, words are tried in list order and the first place the
		// condition accepts is returned, while find fails if a listed word is not on the board.
		for (int n = 0; n < 100; n++) {
			for (String word : wordList(game)) {
				int[] at = find(grid, word);
				if (condition.test(at))
					return at;
			}
			newGame(game);
		}
		throw new AssertionError("no such board");
	}

	static void newGame(PlayGame game) {
		game.findViewById(R.id.btnMenu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNewGame).performClick();
		// Running the looper puts the new board in place before the caller reads the word list or
		// the grid.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playABoardFromHomeToGameEnds() {
		PlayGame game = playFromHome();
		List<String> words = wordList(game);
		assertEquals(8, words.size());
		GridView grid = game.findViewById(R.id.wordGrid);
		assertEquals(144, grid.getAdapter().getCount());
		// a backup word is not placed again when it stands on the board in another case
		assertTrue(game.isDuplicate(words.get(0).toLowerCase()));
		// 5.5 s of idling is expected to tick the clock five times, to 00:05.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
		assertEquals("00:05", ((TextView) game.findViewById(R.id.txtTimer)).getText().toString());
		for (int i = 0; i < words.size(); i++) {
			findWord(game, words.get(i));
			assertTrue(words.get(i).equalsIgnoreCase(text(game, R.id.worddrag)));
			// After the word at index i is found, 7 - i remain: one found leaves 7/8.
			assertEquals("REMAINING  " + (7 - i) + "/8", ((TextView) game.findViewById(R.id.txtWordsFound)).getText().toString());
		}
		assertEquals("80", ((TextView) game.findViewById(R.id.txtscore)).getText().toString());
		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end instanceof GameEnds);
		// 80 for the words, 100 for a hint-free board under a minute, 50 for finishing
		assertEquals("230", ((TextView) end.findViewById(R.id.GameScore)).getText().toString());
		assertEquals("230", ((TextView) end.findViewById(R.id.TotalScore)).getText().toString());
		assertEquals("00:05", ((TextView) end.findViewById(R.id.TimeTaken)).getText().toString());
		assertEquals(View.VISIBLE, end.findViewById(R.id.Congratulations3).getVisibility());
		SharedPreferences prefs = prefs(game);
		assertEquals(230, prefs.getInt("TotalScore", 0));
		assertEquals(1, prefs.getInt("BoardComplete", 0));
		assertEquals(1, prefs.getInt("TimeBonus", 0));
		assertEquals(5, prefs.getInt("PersonalBestSec", 0));
		// HighScore is expected to hold the 80 won by words, not the 230 of the whole game.
		assertEquals(80, prefs.getInt("HighScore", 0));
		assertEquals(8, prefs.getInt("WordsFound", 0));

		end.findViewById(R.id.btnNewGame).performClick();
		assertTrue(!end.isShowing());
		assertEquals("REMAINING  8/8", text(game, R.id.txtWordsFound));
		assertEquals("0", text(game, R.id.txtscore));
		// A new game from the end dialog resets count and score and deals a different word list.
		assertTrue(!wordList(game).equals(words));
	}

	@Test
	public void hardBoardScoresTwentyAWordAndItsBonusTimeEndsAtThreeMinutes() {
		PlayGame game = playFromHome();
		// DiffLevel false is expected to give the hard board: no hint button and ten words.
		prefs(game).edit().putBoolean("DiffLevel", false).commit();
		newGame(game);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.btnHint).getVisibility());
		List<String> words = wordList(game);
		assertEquals(10, words.size());

		clockTo(game, "02:59");
		// Still the menu that newGame opened, so no bonus dialog has come before three minutes.
		assertTrue(ShadowDialog.getLatestDialog() instanceof GameMenu);
		clockTo(game, "03:00");
		Dialog bonusOver = ShadowDialog.getLatestDialog();
		assertEquals("Bonus time Over", ((TextView) bonusOver.findViewById(R.id.title)).getText().toString());
		for (String word : words)
			findWord(game, word);
		assertEquals("100", text(game, R.id.txtscore));
		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end instanceof GameEnds);
		// 100 for the words, no time bonus after three minutes, 100 for finishing a hard board
		assertEquals("200", ((TextView) end.findViewById(R.id.GameScore)).getText().toString());
		assertEquals("100 Bonus Points Won", ((TextView) end.findViewById(R.id.Congratulations2)).getText().toString());
		assertEquals(300, prefs(game).getInt("TotalScore", 0));
		assertEquals(0, prefs(game).getInt("TimeBonus", 0));

		end.findViewById(R.id.btnClose).performClick();
		assertTrue(!end.isShowing());
		assertTrue(!game.findViewById(R.id.btnHint).isEnabled());
	}

	@Test
	public void onlyADragFromAWordsFirstLetterToItsLastFindsItAndOnlyOnce() {
		PlayGame game = playFromHome();
		GridView grid = game.findViewById(R.id.wordGrid);
		// a word that runs diagonally and backwards on the grid
		int[] at = newGameUntil(game, w -> w[0] != w[2] && w[1] > w[3]);

		// A drag from last letter to first, a drag on one cell, and one from (0, 0) to (1, 3),
		// which lies on none of the eight directions, must all score nothing.
		drag(grid, at[2], at[3], at[0], at[1]);
		drag(grid, at[0], at[1], at[0], at[1]);
		drag(grid, 0, 0, 1, 3);
		assertEquals("0", text(game, R.id.txtscore));
		assertEquals("", text(game, R.id.worddrag));

		drag(grid, at[0], at[1], at[2], at[3]);
		assertEquals("10", text(game, R.id.txtscore));
		assertEquals(10, prefs(game).getInt("TotalScore", 0));
		FrameLayout marks = game.findViewById(R.id.myFrameLayout1);
		// The frame is expected to hold one child more per found word; a fresh board leaves it
		// with one, as the menu test shows.
		assertEquals(2, marks.getChildCount());

		// The same drag again neither adds score nor lowers the remaining count.
		drag(grid, at[0], at[1], at[2], at[3]);
		assertEquals("10", text(game, R.id.txtscore));
		assertEquals("REMAINING  7/8", text(game, R.id.txtWordsFound));
	}

	@Test
	public void aDragReleasedAtTheGridsRightEdgeEndsInTheLastColumn() {
		PlayGame game = playFromHome();
		GridView grid = game.findViewById(R.id.wordGrid);
		int[] at = newGameUntil(game, w -> w[3] == 11 && w[1] < 11);
		int w = grid.getWidth() / 12, h = grid.getHeight() / 12 + 1;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[1] * w + w / 2, at[0] * h + h / 2, 0));
		// Released at x = 12 * w, the grid's right edge, past the last centre and with no move
		// event, yet the word is expected to score.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 12 * w, at[2] * h + h / 2, 0));
		assertEquals("10", text(game, R.id.txtscore));
	}

	@Test
	public void directionsAndStartCellsAreEachDrawnOnce() {
		// Eight draws from a MyRandom of 8 must hit each of 0 to 7, and the ninth returns -1.
		MyRandom random = new MyRandom(8);
		random.generateNewRandom();
		boolean[] drawn = new boolean[8];
		for (int i = 0; i < 8; i++)
			drawn[random.getInt()] = true;
		assertEquals(-1, random.getInt());
		for (boolean d : drawn)
			assertTrue(d);
	}

	@Test
	public void hintCostsFiveAndBlinksTheFirstLetterOfTheFirstWordNotFound() {
		PlayGame game = playFromHome();
		GridView grid = game.findViewById(R.id.wordGrid);
		// Robolectric's stand-in font metrics make the rows taller than on a device, so the grid
		// lays out only its first rows: the hinted letter must be among them. A short word can also
		// turn up among the filler letters, so the second word must stand on the board just once.
		int shownRows = grid.getChildCount() / 12;
		List<String> words = wordList(game);
		List<int[]> second = places(grid, words.get(1));
		// New boards are dealt until the second word stands just once and starts on a shown row.
		for (int n = 0; n < 100 && (second.size() != 1 || second.get(0)[0] >= shownRows); n++) {
			newGame(game);
			words = wordList(game);
			second = places(grid, words.get(1));
		}
		// Finding the first word makes the second the first word not yet found.
		findWord(game, words.get(0));
		// Its adapter position, which equals the child index because the laid-out rows start at
		// the top.
		int letter = second.get(0)[0] * 12 + second.get(0)[1];

		idle(2500);
		Button hint = game.findViewById(R.id.btnHint);
		assertTrue(hint.isEnabled());
		hint.performClick();
		// 10 for the word, less 5 for the hint.
		assertEquals("5", text(game, R.id.txtscore));
		assertEquals(5, prefs(game).getInt("TotalScore", 0));
		assertEquals(Color.parseColor("#FFC200"), ((TextView) grid.getChildAt(letter)).getCurrentTextColor());
		assertTrue(!hint.isEnabled());
		// The letter is expected to blink: hidden by 1.1 s, then shown again in the normal colour
		// after a further 1.5 s, when the hint is usable again.
		idle(1100);
		assertEquals(View.INVISIBLE, grid.getChildAt(letter).getVisibility());
		idle(1500);
		assertEquals(View.VISIBLE, grid.getChildAt(letter).getVisibility());
		assertEquals(Color.parseColor("#F5F5F5"), ((TextView) grid.getChildAt(letter)).getCurrentTextColor());
		assertTrue(hint.isEnabled());
	}

	@Test
	public void pauseMenuNewGameCloseSettingsAndHome() {
		PlayGame game = playFromHome();
		GridView grid = game.findViewById(R.id.wordGrid);
		List<String> words = wordList(game);
		findWord(game, words.get(0));
		idle(2500);

		game.findViewById(R.id.btnMenu).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof GameMenu);
		idle(3000);
		// Three seconds with the menu open leave the clock at 00:02, the time reached by the 2.5 s
		// idle above, so the clock is expected to stand while the menu shows.
		assertEquals("00:02", text(game, R.id.txtTimer));
		menu.findViewById(R.id.btnClose).performClick();
		assertTrue(!menu.isShowing());
		idle(1000);
		assertEquals("00:03", text(game, R.id.txtTimer));

		game.findViewById(R.id.btnMenu).performClick();
		menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.btnSettings).performClick();
		// Settings leaves the menu open, so after the return, New game is pressed on the same
		// dialog.
		assertTrue(menu.isShowing());
		Settings settings = follow(game, Settings.class);
		back(settings, game);

		menu.findViewById(R.id.btnNewGame).performClick();
		// Back to one child: the mark of the found word is gone.
		assertEquals(1, ((FrameLayout) game.findViewById(R.id.myFrameLayout1)).getChildCount());
		assertEquals("REMAINING  8/8", text(game, R.id.txtWordsFound));
		assertTrue(!wordList(game).equals(words));
		idle(1100);
		assertEquals("00:01", text(game, R.id.txtTimer));

		game.findViewById(R.id.btnMenu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnHome).performClick();
		assertTrue(game.isFinishing());
	}
}
