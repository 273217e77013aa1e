package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Much of the game state is static, so it outlives this activity instance and is shared with any
 * other instance; setDefaultValues, newGame and generateBoard reset the per-game parts.
 */
public class PlayGame extends Activity {
	public static boolean isPro=true;
	/**
	 * Number of words placed on the current board. generateBoard1 uses it as the next Hintword
	 * column, and generateBoard compares it with EASY_LEVEL or DIFFICULT_LEVEL to decide whether
	 * to rebuild. setDefaultValues sets it to zero, and newGame runs that before generateBoard.
	 */
	private static int HintCounter;
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	private static final boolean ENABLE_FLURRY_EVENTS=true;
	/**
	 * Side length of the square board, so the grid has 144 cells; a cell's GridView position is
	 * column + row * GRID, and generateBoard1 draws start positions from MyRandom(144).
	 */
	private static final int GRID = 12;
	/**
	 * Allocated in onCreate with ten columns, enough for DIFFICULT_LEVEL words; HintWordHighlight
	 * reads column i for the first word i not yet found.
	 */
	private static int[][] Hintword;
	private static int[][] Hintwordend;
	/**
	 * Words per board on each level. ChkGameEnd and setScorePreferenceData tell the levels apart
	 * by comparing the number of board words with EASY_LEVEL, so the two values must stay
	 * different.
	 */
	public static final int EASY_LEVEL = 8;
	public static final int DIFFICULT_LEVEL = 10;
	/**
	 * Event names passed to logFlurryEvent when the matching button or menu choice is used.
	 */
	private String Difficultyfly="Difficulty - Hard";
	private String Interruptedfly="Game Interrupted";
	private String Helpfly="Help View";
	private String Infofly="Info Pressed";
	private String Infoviewfly="Info view";
	private String LeaderBfly="Leader Board";
	private String LeaderGlobalfly="Leaderboard - Global";
	private String LeaderRegionalfly="Leaderboard - Regional";
	private String NewGamefly="New Game";
	private String PersonalBfly="New Personal Best";
	private String Settingsfly="Settings View";
	private String ShareFBfly="Share FB Click";
	private String ShareTwitterfly="Share Twitter Click";
	
	private String Scoresfly="Score Board";
	private String soundOFF="Sound Off";
	private String soundON="Sound On";
	private static boolean HintUsed=false;
	private static int TOTAL_WORDS_FILE=0;
	/**
	 * Message codes for scoreDeductHandler. A hint runs 0, 1, 2, 3, 4, 5 in turn, each case
	 * posting the next; a found word runs 6, 7, 8. The last code of each chain enables the hint
	 * button again, so a chain cut short leaves it disabled until newGame enables it.
	 */
	private static final int STOP_SCORE_DEDUCT=0;
	private static final int STOP_SCORE_DEDUCT1=1;
	private static final int STOP_SCORE_DEDUCT2=2;
	private static final int STOP_SCORE_DEDUCT3=3;
	private static final int STOP_SCORE_DEDUCT4=4;
	private static final int STOP_SCORE_DEDUCT5=5;
	private static final int STOP_SCORE_DEDUCT6=6;
	private static final int STOP_SCORE_DEDUCT7=7;
	private static final int STOP_SCORE_DEDUCT8=8;
	/**
	 * Added to the game score and to the stored TotalScore each time the hint button is pressed; a
	 * score of 30 becomes 25.
	 */
	private static final int SCORE_DEDUCT=-5;
	/**
	 * Gap in milliseconds between most frames of scoreDeductHandler; a hint chain takes 1000 + 5 *
	 * 300 = 2500 ms from the tap until the hint button works again.
	 */
	private static final long SCORE_DEDUCT_TIME=300;
	/**
	 * One timer tick in milliseconds; also the wait before the first frame of the score-added
	 * chain.
	 */
	private static final long SCORE_ADD_TIME=1000;
	/**
	 * Wait before the first hint frame and before the last score-added frame; with
	 * SCORE_DEDUCT_TIME the score-added chain takes 1000 + 300 + 1000 = 2300 ms.
	 */
	private static final long FIRST_SCORE_DEDUCT_TIME=1000;
	
	/**
	 * Marks a wordStartEndDir entry that no placement has filled yet.
	 */
	private static final int DIR_CHOICE_NONE=-1;
	/**
	 * Eight placement directions, numbered 0 to 7 to line up with the 8 passed to MyRandom in
	 * generateBoard1; in checkAndFillInGivenDir each one moves the first and second gridBoard
	 * index by a fixed -1, 0 or +1 per letter.
	 */
	private static final int W2E=0;
	private static final int E2W=1;
	private static final int N2S=2;
	private static final int S2N=3;
	private static final int C2NE=4;
	private static final int C2NW=5;
	private static final int C2SE=6;
	private static final int C2SW=7;
	/**
	 * Column and row of the hint cell, set by HintWordHighlight and read by each hint frame of
	 * scoreDeductHandler through PositionGenerator.
	 */
	public static int forHintanimX;
	public static int forHintanimY;
	
	/**
	 * Lifetime score mirrored from the "TotalScore" preference. The hint and word-found paths
	 * reload it with getScorePreferenceData, adjust it and write it back, while ChkGameEnd adds
	 * the completion and time bonus to the in-memory value before setScorePreferenceData stores
	 * it.
	 */
	public static int TotalScore_;
	/**
	 * Time bonus chosen by ChkGameEnd for the finished board; it is 0 whenever a hint was used.
	 */
	public static int bonusScore;
	
	/**
	 * Elapsed play time advanced by mUpdateTimeTask, zeroed by setDefaultValues, saved as
	 * "pausemin" and "pausesec" in onPause and read back in onResume.
	 */
	public static int minutes1;
	public static int seconds1;
	/**
	 * Size of one grid cell in pixels, recomputed from the view size on each touch and by
	 * HintWordHighlight; highlightWordInTable multiplies cell indices by these to place the
	 * found-word line.
	 */
	public static int gcWidth;
    public static int gcHeight;
    
    /**
     * Number of words on the finished board, set by ChkGameEnd and compared with EASY_LEVEL there
     * and in setScorePreferenceData.
     */
    public static int diffLEVEL=0;
    
    static Typeface font1;
    static Typeface font1_new;
    static Typeface font2;
    static Typeface font3;
    static Typeface font3_new;
    static Typeface font4;
	/**
	 * Mute switched by the in-game sound button; onResume uses it to keep the background loop off.
	 * It is separate from isSoundDisabled_, which comes from the "SoundDisabled" preference and
	 * gates playAudio and playAudioLooping.
	 */
	public static boolean gameisSoundDisabled_;
	/**
	 * Two-digit minutes and seconds for the timer label; 1 minute 5 seconds gives "01" and "05".
	 * ChkGameEnd parses strMinutes, and setScorePreferenceData stores both as "TotalTime".
	 */
	public static String strMinutes;
	public static String strSeconds;
	/**
	 * Set by setScorePreferenceData when a hint-free finish is a new personal best; cleared by
	 * setDefaultValues.
	 */
	public static boolean PerBestChk=false;
	public static boolean pauseCalled=false; 
	public static boolean FirstClick=true;

	/**
	 * While true, mUpdateTimeTask keeps rescheduling but stops counting. The info button, the
	 * menu, the score choice, onPause and ChkGameEnd set it; onResume clears it unless the board
	 * is finished or the game went to settings.
	 */
	public static boolean Ispause=false;
	/**
	 * ANDROID_ID of the device, or "EMULATOR" when the lookup returns null.
	 */
	public static String device_uuid = null;
	private static TextView tvTopper;
	
	private FrameLayout frameLayout;
	private FrameLayout frameLayout1;
	DrawShapes Yellowrect1_;
	private TextView WordCategory;
	/**
	 * Board words in uppercase; matching compares their letters-only form with the dragged
	 * letters.
	 */
	private ArrayList genWords;
	private ArrayList allwords;
	private TextView mTimeLabel;
	private long mStartTime;
	private Button btnHint_;
	private Button btnsound_;
	private Button btnInfo_;
	private Button btnHelp_;
	private ImageButton btnMoreApps;
	WordAdapter gridAdapter;
	private Button btnMenu_;
	private TextView txtScore_;
	private TextView gotword_;
	private TextView txtWordScore_;
	TextView txtScore_1;
	/**
	 * Letters of the board. The first index is the row and the second the column, as WordAdapter
	 * reads position / GRID and position % GRID. Cells hold one-character strings, a NUL character
	 * until placed or filled.
	 */
	private String[][] gridBoard;
	/**
	 * True where a placed word has written a letter; checkAndFillInGivenDir lets a new word cross
	 * such a cell only with the same letter, and fillRestWithJunk fills the cells still false.
	 */
	private boolean[][] occupied;
	/**
	 * Per word: start indices in 0 and 1, end indices in 2 and 3, direction in 4. generateBoard1
	 * reallocates it as words by words, which gives the five columns needed because boards hold 8
	 * or 10 words.
	 */
	private int[][] wordStartEndDir;
	/**
	 * Cells already tried as a word start. checkAndFillInGivenDir marks the cell before testing
	 * it, so neither a failed start nor a used one is drawn again on this board.
	 */
	private boolean[][] start; 	
	// Audio lib
	public AudioPlayer audioPlayer;	

	private TextView pointsDeduct_;
	private String PlayerName;
	private GridView gridView;
	private String categoryFileName_;
	/**
	 * Score of the current game: +10 per found word and -5 per hint; setScorePreferenceData keeps
	 * it as "HighScore" when it is larger.
	 */
	public static int score_ = 0;
	/**
	 * Words found this game, used for the "REMAINING" label.
	 */
	private int nWordsFound_ = 0;
	/**
	 * Found words in their letters-only uppercase form; ChkResultAnswer skips words already
	 * listed, and the board is done when its size equals the size of genWords.
	 */
	private List<String> WordsFoundList_;
	public static boolean isSoundDisabled_;
	private String mLetterSelected_;
	/**
	 * Found-word lines drawn over the grid and strike lines for the word table; a new game from
	 * the menu or the end dialog removes the views in both lists from their layouts.
	 */
	private ArrayList<View> rectArray;
	private ArrayList<View> rectArray1;
	/**
	 * Letters-only uppercase forms of the board words, in the same order as genWords; these are
	 * what generateBoard1 places.
	 */
	private static ArrayList wordsForGrid;
	/**
	 * Letters-only forms of the spare words, kept index for index with backupWords: generateBoard1
	 * removes from both at once.
	 */
	private static ArrayList backupWordsForGrid;
	/**
	 * Spare words beyond TOTAL_WORDS_FILE from the generator, used when a board word cannot be
	 * placed.
	 */
	private static ArrayList backupWords;
	private static ArrayList chkrand;
	private static ArrayList chkrand1;
	/**
	 * Board words in the generator's casing, shown in the word table; generateBoard1 swaps spares
	 * in here too.
	 */
	private static ArrayList wordsList;
	private boolean isEasyLevelSel_;
	private int startLocX_;
	private int startLocY_;
	private int endLocX_;
	private int endLocY_;
	private int startPosition;
	private int otherAppsFreqLast;
	private Runnable runnableGetConfig;
	private boolean startLetterClicked = false;
	public boolean CorrectStart_ = false;
	public boolean CorrectEnd_ = false;
	public  static int prev_tap_x;
	public  static int prev_tap_y;
	public  static int next_tap_x;
	public  static int next_tap_y;
	int posX_;
	int posY_;
	public static int tap_whword;
	Random generator2;
	Random generator1;
	/**
	 * Runs mUpdateTimeTask. newGame removes pending ticks before posting, and onPause removes them
	 * before onResume posts again, so one chain of ticks is active.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Letter bubble under the finger; each touch event removes the old one before adding a new
	 * one.
	 */
	private GridGraphicView sampleView = null;
	private GridGraphicView1 HintSelDraw=null;
	Context mContext;
	private static int endcounter;
	/**
	 * Posts the two-second auto-dismiss of the bonus dialog.
	 */
	private Handler dialogHandler_ = new Handler();
	/**
	 * Keeps the bonus-over message to one showing per game; setDefaultValues clears it.
	 */
	private boolean mBonusTimeOver_ = false;
	
	public static String configFile;

	/**
	 * Timer tick, once per second: it advances seconds and minutes unless paused, rolls 60 seconds
	 * into a minute (00:59 becomes 01:00), updates the label, reschedules itself, and shows the
	 * bonus-over message once when minutes reach 2 on easy or 3 on hard.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {
            public void run() {
            	if (!Ispause) {
                    seconds1++;
                    if (seconds1 == 60) {
                    	seconds1=0;
                    	minutes1++;
                    }
                    strMinutes=(minutes1<10?"0":"")+minutes1;
    				strSeconds=(seconds1<10?"0":"")+seconds1;
                    mTimeLabel.setText(strMinutes+":"+strSeconds);
                }   
            	// Rescheduling happens paused or not, so the chain runs until removeCallbacks
            	// stops it in newGame, onPause or ChkGameEnd; posting while a chain is pending
            	// would make the clock count two seconds per second.
            	mHandler.postDelayed(this, SCORE_ADD_TIME);
            	
            	if(isEasyLevelSel_){
            		if (isEasyLevelSel_ && minutes1 == 2 && !mBonusTimeOver_) {
	            		try{
		            		displayMessage("Bonus time Over","Keep Playing");
		            		mBonusTimeOver_ = true;
	            		}
	            		catch(Exception e){
	            			System.out.println("Exception by dialog box");
	            			e.printStackTrace();
	            		}
	            	}
            	}
            	else if (minutes1 == 3 && !mBonusTimeOver_) {
            		try{
	            		displayMessage("Bonus time Over","Keep Playing");
	            		mBonusTimeOver_ = true;
            		}
            		catch(Exception e){
            			System.out.println("Exception by dialog box");
            			e.printStackTrace();
            		}
            	}
            	
            }
        };
	    /**
	     * Preference file shared with the other screens; keys written here include TotalScore,
	     * GamesPlayed, WordsFound, pausemin, pausesec and Gamestate.
	     */
	    public static final String PREFS_NAME ="WordPref";
        
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent intent){
           	        
        }

    // Steps through the hint blink and the score +/- animation, one message per frame
    private Handler scoreDeductHandler=new Handler()
    {
    	@Override
		public void handleMessage(Message msg) {
			// Codes 0 to 5 blink the hint letter: 0, 2 and 4 hide it, 1 and 3 show it in the
			// highlight colour, and 5 restores the grid's normal font, colour and size and hides
			// the pop-up. Codes 6 to 8 show, hide and then remove the score-added pop-up.
			switch(msg.what)
			{
			case STOP_SCORE_DEDUCT:
				pointsDeduct_.setVisibility(View.VISIBLE);

				frameLayout1.removeView(HintSelDraw);
				// The hint cell is found by its GridView child index, row * GRID + column.
				TextView tv=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
				tv.setTextColor(Color.BLACK);
				tv.setVisibility(TextView.INVISIBLE);
				
				// Text size and padding follow the display height, as in WordAdapter.getView.
				if(mainheight>500){
					tv.setTextSize(21);
					tv.setPadding(1, 1, 1, 2);
				}else{
					tv.setTextSize(20);
					tv.setPadding(1, 1, 1, 0);
				}
		
				Message msg1=new Message();
				msg1.what=STOP_SCORE_DEDUCT1;
				scoreDeductHandler.sendMessageDelayed(msg1, SCORE_DEDUCT_TIME);
				
				break;
							
			case STOP_SCORE_DEDUCT1:
				pointsDeduct_.setVisibility(View.VISIBLE);

				frameLayout1.removeView(HintSelDraw);
				TextView tv1=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
				tv1.setTextColor(Color.parseColor("#FFC200"));
				tv1.setVisibility(TextView.VISIBLE);
				
				if(mainheight>500){
					tv1.setTextSize(24);
					tv1.setPadding(0, 0, 0, 0);
			}else{
				tv1.setTextSize(20);
				tv1.setPadding(1, 1, 1, 0);
			}
				Message msg2=new Message();
				msg2.what=STOP_SCORE_DEDUCT2;
				scoreDeductHandler.sendMessageDelayed(msg2, SCORE_DEDUCT_TIME);
				
				break;
				
			case STOP_SCORE_DEDUCT2:
				pointsDeduct_.setVisibility(View.VISIBLE);

				frameLayout1.removeView(HintSelDraw);
				TextView tv2=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
				tv2.setTextSize(24);
				tv2.setTextColor(Color.parseColor("#FFC200"));
				tv2.setVisibility(TextView.INVISIBLE);
				
				if(mainheight>500){
					tv2.setPadding(0, 0, 0, 0);
			}else{
				tv2.setTextSize(20);
				tv2.setPadding(1, 1, 1, 0);
			}
				Message msg3=new Message();
				msg3.what=STOP_SCORE_DEDUCT3;
				scoreDeductHandler.sendMessageDelayed(msg3, SCORE_DEDUCT_TIME);
				
				break;
			
			case STOP_SCORE_DEDUCT3:
				pointsDeduct_.setTextSize(40);
				pointsDeduct_.setVisibility(View.VISIBLE);
				frameLayout1.removeView(HintSelDraw);
				TextView tv3=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
				tv3.setTextSize(24);
				tv3.setTextColor(Color.parseColor("#FFC200"));
				tv3.setVisibility(TextView.VISIBLE);
				
				if(mainheight>500){
					tv3.setPadding(0, 0, 0, 0);
				}else{
					tv3.setTextSize(20);
					tv3.setPadding(1, 1, 1, 0);
				}
				Message msg4=new Message();
				msg4.what=STOP_SCORE_DEDUCT4;
				scoreDeductHandler.sendMessageDelayed(msg4, SCORE_DEDUCT_TIME);
				
				break;
				
			case STOP_SCORE_DEDUCT4:
				pointsDeduct_.setTextSize(40);
				pointsDeduct_.setVisibility(View.INVISIBLE);
				
				frameLayout1.removeView(HintSelDraw);
				TextView tv4=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
				tv4.setTextColor(Color.parseColor("#FFC200"));
				tv4.setVisibility(TextView.INVISIBLE);
				
				if(mainheight>500){
					tv4.setTextSize(24);
					tv4.setPadding(0, 0, 0, 0);
				}else{
					tv4.setTextSize(20);
					tv4.setPadding(1, 1, 1, 0);
				}
		
				Message msg5=new Message();
				msg5.what=STOP_SCORE_DEDUCT5;
				scoreDeductHandler.sendMessageDelayed(msg5, SCORE_DEDUCT_TIME);
				
				break;
				
				case STOP_SCORE_DEDUCT6:
					pointsDeduct_.setVisibility(View.VISIBLE);
					
					frameLayout1.removeView(HintSelDraw);
					
					Message msg7=new Message();
					msg7.what=STOP_SCORE_DEDUCT7;
					scoreDeductHandler.sendMessageDelayed(msg7, SCORE_DEDUCT_TIME);
					
					break;
				
				case STOP_SCORE_DEDUCT7:
					pointsDeduct_.setTextSize(40);
					pointsDeduct_.setVisibility(View.INVISIBLE);
					frameLayout1.removeView(HintSelDraw);
					
					Message msg8=new Message();
					msg8.what=STOP_SCORE_DEDUCT8;
					scoreDeductHandler.sendMessageDelayed(msg8, FIRST_SCORE_DEDUCT_TIME);
					
					break;
					
				case STOP_SCORE_DEDUCT8:
					pointsDeduct_.setTextSize(30);
					pointsDeduct_.setVisibility(View.GONE);
								
					// scoreAddedanim pointed pointsDeduct_ at the score-added view; fetching the
					// deduct view again makes the next hint chain act on the right pop-up.
					pointsDeduct_=(TextView) findViewById(R.id.txtScoreDeduct);
					pointsDeduct_.setVisibility(View.INVISIBLE);
					
					frameLayout1.removeView(HintSelDraw);
					
					// End of the score-added chain: the hint button, disabled by scoreAddedanim,
					// works again.
					btnHint_.setEnabled(true);
					break;
					
				// Last hint frame: the cell gets the same font and colour that WordAdapter gives
				// every cell, and the hint button is enabled again.
				case STOP_SCORE_DEDUCT5:
					frameLayout1.removeView(HintSelDraw);
					TextView tv5=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
					tv5.setTypeface(font4);
					tv5.setTextColor(Color.parseColor("#F5F5F5"));
					tv5.setVisibility(TextView.VISIBLE);
					
					if(mainheight>500){
						tv5.setTextSize(21);
						tv5.setPadding(1, 1, 1, 2);
					}else{
					tv5.setPadding(1, 1, 1, 2);
					tv5.setTextSize(18);
					}
					
					pointsDeduct_.setTextSize(30);
					pointsDeduct_.setVisibility(View.GONE);
					
					btnHint_.setEnabled(true);
					break;
			
				default:
					break;
			}
			super.handleMessage(msg);
		}
    };
	    
    /**
     * Builds the screen and starts the first game. The order matters: the views must be found
     * before getPreferenceData sets the hint button and category label, and preferences must be
     * read before newGame, whose generateBoard uses the level and the category.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The display height picks the layout and sizes below and is kept in mainheight for the
        // text-size branches throughout.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        generator2 = new Random();
        generator1 = new Random();
        
        chkrand = new ArrayList();
        chkrand1 = new ArrayList();
        
        String uuid = android.provider.Settings.Secure
				  .getString(getBaseContext().getContentResolver(),
				  android.provider.Settings.Secure.ANDROID_ID);
				if (uuid == null) {
				  uuid = "EMULATOR";
				}
		device_uuid = uuid;
        
        mainheight=display.getHeight();
        mainwidth=display.getWidth();

		// Layout by display height: 480 uses gamemain1, 540 gamemain, and 600 first sets gamemain
		// and then replaces it with gamemain2.
		if(mainheight>500){
			setContentView ( R.layout.gamemain );

		}else{
			setContentView ( R.layout.gamemain1 );
		}
		if(mainheight>560){
			setContentView ( R.layout.gamemain2 );
		}
        
        // Ten columns cover the larger word count, DIFFICULT_LEVEL.
        Hintword = new int[2][10];
        Hintwordend = new int[2][10];
       
       mContext = this;
        frameLayout =  (FrameLayout) findViewById (R.id.myFrameLayout );
        frameLayout1= (FrameLayout) findViewById (R.id.myFrameLayout1 );
        
        mTimeLabel = (TextView) findViewById(R.id.txtTimer);
        btnHelp_= (Button) findViewById(R.id.btnHelp);        
        btnsound_ = (Button) findViewById(R.id.btnsnd);
        btnInfo_ = (Button) findViewById(R.id.btnInfo);
        btnHint_ = (Button) findViewById(R.id.btnHint);
        txtScore_ = (TextView) findViewById(R.id.txtscore);
        gotword_=(TextView) findViewById(R.id.worddrag);
        txtScore_1 = (TextView) findViewById(R.id.txtscore1);
        txtWordScore_ = (TextView) findViewById(R.id.txtWordsFound);
        WordCategory = (TextView) findViewById(R.id.categoryName);
        font1 = Typeface.createFromAsset(getAssets(), "fonts/LCD-N___.TTF");
        font2 = Typeface.createFromAsset(getAssets(), "fonts/LCD-BOLD.TTF");
        font3 = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-It.ttf");
        font4 = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Regular.ttf");
        font1_new = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Cond.ttf");
        System.out.println("-------------------Strting bug pt2------");
        font3_new = Typeface.createFromAsset(getAssets(), "fonts/GIL_____.TTF");
                   
        System.out.println("-------------------Strting bug pt3------");
        WordCategory.setTypeface(font2);
        txtScore_1.setTypeface(font1);
        txtScore_.setTypeface(font1);
        mTimeLabel.setTypeface(font1);
        txtWordScore_.setTypeface(font1);
        gotword_.setTypeface(font1);
        
		// firstoncreate tells the first onResume after creation not to restore a saved clock,
		// because newGame below has just started a fresh one.
		SharedPreferences Score = getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = Score.edit();
		editor.putBoolean("firstoncreate", true);

		editor.commit();
        
        btnMenu_ = (Button) findViewById(R.id.btnMenu);        
        audioPlayer = new AudioPlayer();
        rectArray = new ArrayList<View>();
        rectArray1 = new ArrayList<View>();
        
        WordsFoundList_ = new ArrayList<String>();
        genWords = new ArrayList();
        
        // get the preference info
        getPreferenceData();
      
       System.out.println("---------------------2.2 new bug--->>6");
        
		// setDefaultValues reads TOTAL_WORDS_FILE for the label, which getPreferenceData has just
		// set.
		setDefaultValues();
        
	// Final so the background-image click listener below can flip it.
	final ViewFlipper flipper = (ViewFlipper)findViewById(R.id.flipper);
		
        gridView = (GridView)findViewById(R.id.wordGrid);
        
        // Grid height is three quarters of the display minus 25, so 480 gives 335; displays taller
        // than 500 use a fixed 382.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = (mainheight*3)/4 - 25;
		if(mainheight>500){
		params.height = 382;
		}
		
		gridView.requestLayout();
        // Builds and shows the first board and starts the timer.
        newGame();
        
        gridView.setSelector(R.drawable.empty);
        
        // establish gridview listener
        gridView.setOnTouchListener(this.myDragViewTouchListener);
         
       // Hint: disables the button until the blink chain enables it again, finds the first unfound
       // word's start cell, colours it, takes 5 from the game score and the stored total, shows
       // the deduct pop-up and starts the chain after one second. HintUsed also removes the time
       // bonus and the personal-best check at the end.
       btnHint_.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	
	            try{	
	            	
	            	btnHint_.setEnabled(false);
	            	Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);
	            	findViewById(R.id.btnHint).startAnimation(shake);
					playAudio(R.raw.ws_hint);
					HintUsed=true;
					try{
					HintWordHighlight();}
					catch(Exception e){
						System.out.println("EXCEPTION by HintWordHighlight");
					}
					try{
					TextView childAt=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
					}
					catch(Exception e){
						System.out.println("EXCEPTION by during getting child");
					}
					TextView tv=(TextView) gridView.getChildAt(PositionGenerator(forHintanimY, forHintanimX));
					
					if(mainheight>500){
						tv.setTextSize(24);
						tv.setPadding(0, 0, 0, 0);
				}else{
					tv.setTextSize(20);
					tv.setPadding(1, 1, 1, 0);
				}
					tv.setTextColor(Color.parseColor("#FFC200"));
					
					score_+=SCORE_DEDUCT;
					
					txtScore_.setText(Integer.toString(score_));
					SharedPreferences Score = getSharedPreferences(PREFS_NAME, 0);
					SharedPreferences.Editor editor = Score.edit();
					// The deduction is applied to the stored total, reloaded here, not to the
					// in-memory copy.
					TotalScore_= getScorePreferenceData();
					TotalScore_+=SCORE_DEDUCT;
				   editor.putInt("TotalScore", TotalScore_);
					editor.commit();
			
					pointsDeduct_=(TextView) findViewById(R.id.txtScoreDeduct);
					pointsDeduct_.setTextSize(40);
					pointsDeduct_.setVisibility(View.VISIBLE);
					
					Message msg=new Message();
		    		msg.what=STOP_SCORE_DEDUCT;
					  scoreDeductHandler.sendMessageDelayed(msg, FIRST_SCORE_DEDUCT_TIME);			
					
			}
			catch(Exception e){}

            }
            });
       
       // These touch listeners only swap the pressed and normal images; returning false lets the
       // click listener still run.
       btnHelp_.setOnTouchListener( new View.OnTouchListener()
   	    {
   	   
   	        public boolean onTouch(View v, MotionEvent event)
   	        {
   	            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
   	            {
   	            	 btnHelp_.setBackgroundResource(R.drawable.help_btn_sel);
   	            }
   	            else if(event.getAction() == android.view.MotionEvent.ACTION_UP)
   	            {
   	            	btnHelp_.setBackgroundResource(R.drawable.help_btn);
   	            }
   	            return false;
   	        }
   	    } );


       btnsound_.setOnTouchListener( new View.OnTouchListener()
  	    {
    	   
  	        public boolean onTouch(View v, MotionEvent event)
  	        {
  	            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
  	            {
  	            	btnsound_.setBackgroundResource(R.drawable.bg_sound_on_sel);
  	            }
  	            else if(event.getAction() == android.view.MotionEvent.ACTION_UP)
  	            {
  	            	btnsound_.setBackgroundResource(R.drawable.bg_sound_on);
  	            }
  	            return false;
  	        }
  	    } );
       // Writing "scorespressed" makes onResume clear Ispause when this screen comes back.
       btnHelp_.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
			logFlurryEvent(Helpfly);

 				playAudio(R.raw.swoosh);

       					SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
	       				SharedPreferences.Editor editor = Score.edit();
	       				editor.putString("Gamestate", "scorespressed");
	       				editor.commit();
	   					Intent intentHelp= new Intent(PlayGame.this, Help.class);
	   					startActivity(intentHelp);
        		
           }
           });       

       // Flips the in-game mute: unmuting starts the background loop, which playAudioLooping still
       // skips under the preference mute, and muting stops it.
       btnsound_.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
        	   if ( gameisSoundDisabled_) {
        	        gameisSoundDisabled_ = false;
           				playAudioLooping(R.raw.bgsound, true);           			
           				btnsound_.setBackgroundResource(R.drawable.bg_sound_on);
           				logFlurryEvent(soundON);
           										
           	} else {
				gameisSoundDisabled_ = true;
				stopAudioLooping(R.raw.bgsound);
				btnsound_.setBackgroundResource(R.drawable.bg_sound_off);
				logFlurryEvent(soundOFF);
			}
           }
       });
       
       btnInfo_.setOnTouchListener( new View.OnTouchListener()
     	    {
     	   
     	        public boolean onTouch(View v, MotionEvent event)
     	        {
     	            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
     	            {
     	            	btnInfo_.setBackgroundResource(R.drawable.info_btn_sel);
     	            }
     	            else if(event.getAction() == android.view.MotionEvent.ACTION_UP)
     	            {
     	            	btnInfo_.setBackgroundResource(R.drawable.info_btn);
     	            }
     	            return false;
     	        }
     	    } );
       // Pauses the clock before opening the info screen; onResume unpauses on return because
       // Gamestate is "scorespressed".
       btnInfo_.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
				logFlurryEvent(Infofly);
					Ispause=true;
 					playAudio(R.raw.swoosh);
       					SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		       			SharedPreferences.Editor editor = Score.edit();
		       			editor.putString("Gamestate", "scorespressed");
		       			editor.commit();
		       			Intent intentinfo= new Intent(PlayGame.this, InfoScreen.class);
		       			startActivity(intentinfo);
				
           }
       });
 // more apps button in game screen
        ImageView infoImage = (ImageView) findViewById(R.id.backgroundImage);
        final Button moreapps = (Button) findViewById(R.id.moreapps);
        moreapps.setOnTouchListener( new View.OnTouchListener()
     	    {
     	   
     	        public boolean onTouch(View v, MotionEvent event)
     	        {
     	            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
     	            {
     	            	moreapps.setBackgroundResource(R.drawable.more_apps_btn_sel);
     	            }
     	            else if(event.getAction() == android.view.MotionEvent.ACTION_UP)
     	            {
     	            	moreapps.setBackgroundResource(R.drawable.more_apps_btn);
     	            }
     	            return false;
     	        }
     	    } );
        // Opens the other-apps screen with showDontShowOften set to false.
        moreapps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
 			   Intent intentOtherApps = new Intent(PlayGame.this, ActivityOtherApps.class);
			   intentOtherApps.putExtra("showDontShowOften", false); 			   
			   startActivity(intentOtherApps);
            }
        });
       
       // Tapping the background image flips back to the previous child of the flipper and unpauses
       // the clock.
       infoImage.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			playAudio(R.raw.swoosh);
    			FlipAnimation anim=new FlipAnimation();
    			flipper.setInAnimation(anim.inFromLeftAnimation());
    			flipper.setOutAnimation(anim.outToRightAnimation());
    			flipper.showPrevious();
    			Ispause = false;
    		}
    		});
     
     btnMenu_.setOnTouchListener( new View.OnTouchListener()
  	    {
  	   
  	        public boolean onTouch(View v, MotionEvent event)
  	        {
  	            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN)
  	            {
  	            	btnMenu_.setBackgroundResource(R.drawable.menu_btn_sel);
  	            }
  	            else if(event.getAction() == android.view.MotionEvent.ACTION_UP)
  	            {
  	            	btnMenu_.setBackgroundResource(R.drawable.menu_btn);
  	            }
  	            return false;
  	        }
  	    } );
     // The menu pauses the clock; OnReadyListener handles the choice.
     btnMenu_.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
      	        	Ispause =true;
      	        	GameMenu dialog = new GameMenu(PlayGame.this, new OnReadyListener());
      	        	dialog.show();
         }
     	 });
     
     TextView view1=(TextView)findViewById(R.id.version_number);
     TextView view2=(TextView)findViewById(R.id.develop);
     TextView view3=(TextView)findViewById(R.id.company_name);
     TextView view4=(TextView)findViewById(R.id.company_url);
       
	}
    
    //Add Ad to Layout
    public void setupAd(){
        // Adds the shared banner view from Home unless Home.isPro is set. A view can have only one
        // parent, so onPause and onStop take it off again before the next onResume adds it.
        adlayout = (LinearLayout) findViewById (R.id.layout_ad);
        if(!Home.isPro  && adlayout!=null) {
	        adlayout.addView(Home.adBannerView);
        }       
    }
    
    protected static LinearLayout adlayout;
    View adBannerView;
    
    /**
     * Marks a found word: greys its table entry, draws a line over the grid from the drag's start
     * cell to its end cell, starts the score-added pop-up, adds 10 to the game score and 10 (easy)
     * or 20 (hard) to the stored total, and counts it in "WordsFound". counter is the word's index
     * in genWords.
     */
    private void highlightWordInTable(String word, int counter,int startx,int starty,int endx,int endy){
    	TableLayout tl = (TableLayout) findViewById(R.id.wordListTable);
        	// Four words per table row, as generateWordList builds it: index 6 is row 1, column 2.
        	TableRow tableRow=(TableRow)tl.getChildAt(counter/4);
	        TextView textView = (TextView) tableRow.getChildAt(counter%4);
	        textView.setTextColor(Color.parseColor("#939393"));
	        // strike-through line drawn over the found word in the word table
	        DrawShapes rect2_;
	        if(mainheight<500){
	         System.out.println(textView.getLeft()+"-----table txtViews-----"+tableRow.getBottom());
	        rect2_ = new DrawShapes(getApplicationContext(),tableRow.getBottom()+10,textView.getLeft()+20,tableRow.getBottom()+10,textView.getLeft()+20+textView.length()*5,4);
	        }
	        else{
	        rect2_ = new DrawShapes(getApplicationContext(),tableRow.getBottom()+20,textView.getLeft()+20,tableRow.getBottom()+20,textView.getLeft()+15+textView.length()*10,4);
	        }
	        // The line's end points come from the static start and end cells of the last drag,
	        // each index multiplied by the cell size.
	        DrawShapes rect1_ = new DrawShapes(getApplicationContext(),strtX_nis*gcHeight,strtY_nis*gcWidth,endX_nis*gcHeight,endY_nis*gcWidth,2);
			frameLayout1.addView(rect1_);
			rectArray.add(rect1_); 
			rectArray1.add(rect2_);
				
			scoreAddedanim();
			
			score_ = score_+10;
			txtScore_.setText(Integer.toString(score_));
			
			nWordsFound_++;
			// With 8 words and 3 found this reads "REMAINING  5/8".
			txtWordScore_.setText("REMAINING  "+Integer.toString(TOTAL_WORDS_FILE - nWordsFound_) + "/"+Integer.toString(TOTAL_WORDS_FILE));

	SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
	SharedPreferences.Editor editor = Score.edit();
	// Lifetime count of found words across all games.
	int wordfound= Score.getInt("WordsFound",0);
	wordfound++;
	editor.putInt("WordsFound", wordfound);
	TotalScore_= getScorePreferenceData();
	if(isEasyLevelSel_){
		TotalScore_+=10;
	}
	else{
	TotalScore_+=20;
	}
	
   editor.putInt("TotalScore", TotalScore_);
	editor.commit();
	
    }
    
    /**
     * Shows "+10" or "+20" and starts messages 6 to 8; the hint button stays disabled until
     * message 8.
     */
    void scoreAddedanim(){
    	btnHint_.setEnabled(false);
    	pointsDeduct_=(TextView) findViewById(R.id.txtScoreAdded);
    	if(isEasyLevelSel_){
    		pointsDeduct_.setText("+10");
    	}
    	else{
    		pointsDeduct_.setText("+20");
    	}
		pointsDeduct_.setTextColor(Color.parseColor("#FFC200"));
		
		pointsDeduct_.setTextSize(40);
		pointsDeduct_.setVisibility(View.VISIBLE);
		
    	Message msg=new Message();
		msg.what=STOP_SCORE_DEDUCT6;
		scoreDeductHandler.sendMessageDelayed(msg,SCORE_ADD_TIME);
    }
    
    /**
     * Shows a titled message in the bonus_time_over layout; it closes on its button or by itself
     * after two seconds through dialogHandler_.
     */
    private void displayMessage(String title,String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.bonus_time_over,(ViewGroup) findViewById(R.id.layout_root));
		TextView textTitle = (TextView) layout.findViewById(R.id.title);
		
		textTitle.setTypeface(font3_new);
		textTitle.setText(title);
		
		TextView textMessage = (TextView) layout.findViewById(R.id.messageline1);
		textMessage.setTypeface(font1_new);
		textMessage.setText(message);
		
		textTitle.setTextColor(Color.BLACK);
		textMessage.setTextColor(Color.BLACK);
		
		builder.setView(layout);
		final AlertDialog alert = builder.create();
		
		Button close_dial=(Button)layout.findViewById(R.id.btnClose11);
		close_dial.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				alert.dismiss();
			}
		});

		alert.show();	
		
	try {
		dialogHandler_.postDelayed(new Runnable() {
			public void run() {
				alert.dismiss();
				
			}
		}, 2 * 1000);
	} catch (Exception e) {
		System.out.println("Exception due to dialog 2");
		e.printStackTrace();
	}
	}
    
	/**
	 * Reads level, sound and category. "DiffLevel" defaults to true, the easy level, which shows
	 * the hint button; hard hides it. The category comes from "SelectedCategory", else from the
	 * part of "CategoryName" before the first backslash; with neither, categoryFileName_ keeps its
	 * old value.
	 */
	private void getPreferenceData() {
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
			isEasyLevelSel_ = settings.getBoolean("DiffLevel", true);
			if (isEasyLevelSel_)
			{	
				btnHint_.setVisibility(View.VISIBLE);	
				TOTAL_WORDS_FILE = EASY_LEVEL;
			}
		
			else
			{	btnHint_.setVisibility(View.INVISIBLE);
			 	TOTAL_WORDS_FILE = DIFFICULT_LEVEL;
			}			
			isSoundDisabled_ = settings.getBoolean("SoundDisabled", false);
			String selCategory = settings.getString("SelectedCategory", null);			
			  
			if (selCategory != null)
			{
				categoryFileName_ = selCategory;				
				WordCategory.setText("  " + categoryFileName_); 				
			}
			else 
			{
				String category = settings.getString("CategoryName", null);				
				if (category != null)
				{
					//Extract the file name
					String[] fileNames = category.split("\\\\");
					// A stored "Clubs\extra" splits on the backslash into "Clubs" and "extra", and
					// the first part is kept.
					categoryFileName_ = fileNames[0];
					WordCategory.setText(" " + categoryFileName_); 
				}				
			}			
	}
	
	/**
	 * Stores end-of-board results: the total under both "TotalScore" and "GameScore", one more
	 * completed board, one more time bonus when finished without a hint in under 2 minutes (easy)
	 * or 3 (hard), the finish time, a personal best and a high score.
	 */
	private void setScorePreferenceData(){
		
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		
		SharedPreferences.Editor editor = Score.edit();
		editor.putInt("TotalScore", TotalScore_);
		editor.putInt("GameScore", TotalScore_);
		int gameplayed= Score.getInt("BoardComplete",0);
		gameplayed++;
		editor.putInt("BoardComplete", gameplayed);
		int timebonus= Score.getInt("TimeBonus",0);
		if(diffLEVEL==EASY_LEVEL){
			if (minutes1 < 2 && !HintUsed) {
				timebonus++;
				editor.putInt("TimeBonus", timebonus);
			}
		}
		else{if (minutes1 < 3 && !HintUsed) {
			timebonus++;
			editor.putInt("TimeBonus", timebonus);
		}}
		editor.putString("TotalTime", strMinutes+":"+strSeconds);
		
		//Checking for Personal Best
		if(!HintUsed){
		// Zero minutes and zero seconds mean no best is stored yet, so the first hint-free finish
		// becomes the best.
		if(Score.getInt("PersonalBestSec", 0)==0 && Score.getInt("PersonalBestMin", 0)==0){
			PerBestChk= true;
			editor.putInt("PersonalBestSec", seconds1);
			editor.putInt("PersonalBestMin", minutes1);
			logFlurryEvent(PersonalBfly);
    		}
		else{
			// Times are compared in seconds: 1:45 gives 105, which beats a stored 2:10 of 130.
			int currentSec = minutes1*60 + seconds1;
			int BestSec = Score.getInt("PersonalBestMin", 0)*60 + Score.getInt("PersonalBestSec", 0);
			if(currentSec<BestSec){
				PerBestChk= true;
				editor.putInt("PersonalBestSec", seconds1);
				editor.putInt("PersonalBestMin", minutes1);
				logFlurryEvent(PersonalBfly);
			}			
			
		}}
		//to store high score
		if (Score.getInt("HighScore",0)<score_) {
			editor.putInt("HighScore",score_);
		}
		editor.commit();				
	}
	
	/**
	 * Lifetime total from preferences, 0 before any game has stored one.
	 */
	private int getScorePreferenceData(){
		
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		return Score.getInt("TotalScore", 0);
	}
	/**
	 * Resets per-game state and the labels; TOTAL_WORDS_FILE must already match the level. Writing
	 * "noscorepressed" also makes sure onResume finds a Gamestate value.
	 */
	private void setDefaultValues(){
		gotword_.setText("");
		score_ = 0;
		FirstClick = true;
		PerBestChk=false;
		HintUsed=false;
		txtScore_.setText(Integer.toString(score_));
		nWordsFound_ = 0;
		txtWordScore_.setText("REMAINING  "+ Integer.toString(TOTAL_WORDS_FILE - nWordsFound_) + "/" +Integer.toString(TOTAL_WORDS_FILE));
		startLetterClicked = false;		
		mBonusTimeOver_ = false;
		
		if (!WordsFoundList_.isEmpty()){
			WordsFoundList_.clear();
		}
		
		HintCounter=0;
		minutes1=0;
		seconds1=0;
		Ispause=false;
		// set alert to no scores pressed
		
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		SharedPreferences.Editor editor = Score.edit();
		editor.putString("Gamestate", "noscorepressed");
		editor.commit();
		PlayerName = Score.getString("PlayerName", "noname");
		
	}
	
	/**
	 * Starts a board: counts it in "GamesPlayed", resets state, restarts the clock from zero,
	 * builds the board and the word table, and attaches a new adapter. generateBoard calls newGame
	 * again when a word stays unplaced; that nested call repeats every step here, and on return
	 * this call runs generateWordList and the adapter again on the fields the nested call rebuilt.
	 */
	private void newGame(){
		gridcount=0;
		// Clearing pending ticks before the post below keeps one tick chain running.
		mHandler.removeCallbacks(mUpdateTimeTask);
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		SharedPreferences.Editor editor = Score.edit();
		int gameplayed= Score.getInt("GamesPlayed",0);
		gameplayed++;
		editor.putInt("GamesPlayed", gameplayed);
		editor.commit();
		
		setDefaultValues();
		
		System.out.println("the first stages");
	
		System.out.println("the second stages");
		gridBoard = new String[GRID][GRID];
		occupied = new boolean[GRID][GRID];
		start = new boolean[GRID][GRID]; 
		wordStartEndDir = new int[GRID][GRID];
        mStartTime = SystemClock.uptimeMillis();
        mHandler.postDelayed(mUpdateTimeTask, SCORE_ADD_TIME); 

		generateBoard();
		generateWordList();
		// A new adapter per board, holding a reference to this board's array.
		gridAdapter = new WordAdapter(this,gridBoard,gridView);
		gridView.setAdapter(gridAdapter);
		// Enables the controls again that ChkGameEnd disabled at the end of the last board.
		btnHint_.setEnabled(true);
		gridView.setEnabled(true);
	}
	protected void resetImageResources()
	{
		btnHelp_.setBackgroundResource(R.drawable.help_btn);
       	btnMenu_.setBackgroundResource(R.drawable.menu_btn);
	}


	/**
	 * Re-adds the ad, applies the sound settings and, after every return but the first, restarts
	 * the clock from the time saved in onPause unless the board is finished. The clock stays
	 * paused when the game went to settings ("settingpressed") and is unpaused otherwise.
	 */
	@Override
	protected void onResume(){
		
		super.onResume();
	
		setupAd();
		
		System.out.println("RESSSSSSSSSSSSSSUMING");
		
		HomePressed=false;
		
		// The preference mute wins over the in-game one and also disables the sound button.
		isSoundDisabled_ = getSharedPreferences(PREFS_NAME, 0).getBoolean("SoundDisabled", false);
		
		if(isSoundDisabled_){
			btnsound_.setBackgroundResource(R.drawable.bg_sound_off);
			btnsound_.setEnabled(false);
			System.out.println("trying to pause the musickhil");
			stopAudioLooping(R.raw.bgsound);
		}
		
		else if(gameisSoundDisabled_){
			btnsound_.setBackgroundResource(R.drawable.bg_sound_off);
			btnsound_.setEnabled(true);
			stopAudioLooping(R.raw.bgsound);
		}
		else{
			playAudioLooping(R.raw.bgsound, true);
			btnsound_.setBackgroundResource(R.drawable.bg_sound_on);
			btnsound_.setEnabled(true);
		}
		
		// Score continuation function if words finding is not all over.
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		SharedPreferences.Editor editor = Score.edit();
		
		// The first resume after onCreate only clears the flag, because newGame has already posted
		// a tick.
		if(Score.getBoolean("firstoncreate", true)){
			editor.putBoolean("firstoncreate", false);
			editor.commit();
			
		}
		
		else{
					// restart the timer only while the board is unfinished
					 if(!(WordsFoundList_.size()==genWords.size()))
					 {
						 mHandler.postDelayed(mUpdateTimeTask, SCORE_ADD_TIME);
						 minutes1 = Score.getInt("pausemin", 0);
					     seconds1 = Score.getInt("pausesec", 0);	
					 }
			
				}
		PlayerName = Score.getString("PlayerName", "noname");
		//if game Over we start with ispause set true so to make Ispause false only when game is not over this check  below is used
		if(!(WordsFoundList_.size()==genWords.size())){
		//if Settings screen is left by clicking on settings button then this handling is done
		if(Score.getString("Gamestate", null).equals("settingpressed")){
			editor.putString("Gamestate", "noscorepressed");
			editor.commit();
			
		}
		
		else{
			Ispause=false;
		}
	}
	}
	
	
	/**
	 * Removes the ad, stops both loops, stops the clock and saves its minutes and seconds for
	 * onResume, sets the pause flag and releases the media players.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		adlayout.removeView(Home.adBannerView); //for pausing the ad
		stopAudioLooping(R.raw.bgsound);
		stopAudioLooping(R.raw.fifa_vuvuzela_horn);
		pauseCalled= true;
		
		SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
		SharedPreferences.Editor editor = Score.edit();
		mHandler.removeCallbacks(mUpdateTimeTask);
		editor.putInt("pausemin", minutes1);
		editor.putInt("pausesec", seconds1);
		editor.commit();
		System.out.println("-----------------------------GAME Paused-------->>");
		Ispause =true;
		audioPlayer.releaseMediaPlayers();
		
	}	

	/**
	 * The analytics session begins here and ends in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, FLURRY_ID);
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
		try{
			adlayout.removeView(Home.adBannerView); //for pausing the ad
		}
		catch(Exception e){
			Log.w("Ad Library", "Exception while removing the view");
		}
		
		System.out.println("-----------------------------GAME Stopped-------->>");
        FlurryAgent.onEndSession(this);
         audioPlayer.releaseMediaPlayers();
      
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
		
	/**
	 * Asks WordGenerator for the given number of words from the current category.
	 */
	private ArrayList generateWords(int TOTAL_WORDS_FILE) {
		WordGenerator wg = new WordGenerator(this);
		return wg.genWords(TOTAL_WORDS_FILE, categoryFileName_);
	}
	
	/**
	 * Keeps ASCII letters and digits and upper-cases them: "Real Madrid!" becomes "REALMADRID".
	 * Found words are compared in this form.
	 */
	private static String RemoveSpecialCharacters(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
				sb.append(c);
			}
		}
		return sb.toString().toUpperCase();
	}

	/**
	 * Picks the first board word, in wordsForGrid order, not yet in WordsFoundList_ and copies its
	 * start cell from Hintword into forHintanimX and forHintanimY; when every word is found the
	 * previous hint cell is kept.
	 */
	private void HintWordHighlight(){
		for (int i=0; i<=wordsForGrid.size()-1; i++)
		{
		String tempWord = RemoveSpecialCharacters((String)wordsForGrid.get(i));
			if(WordsFoundList_.contains(tempWord)) continue ;
			else{
				// first word not yet found by the user: its start cell becomes the hint
				gcWidth = gridView.getWidth()/GRID;
		        gcHeight = gridView.getHeight()/GRID-2;
		        
				forHintanimX=Hintword[1][i];
				forHintanimY=Hintword[0][i];
				
				System.out.println(Hintword[0][i]+"-------------HINT TEST--------------------"+Hintword[1][i]);
				break;
			}
			
		}
	}

	/**
	 * Turns touches on the grid into cells. Down records the start cell and shows the letter
	 * bubble; move redraws the bubble and a line from the start cell to the finger; up computes
	 * the end cell, reads the letters between with chkdragresult and checks them with
	 * ChkResultAnswer. Returning false lets the GridView's own touch handling run too.
	 */
	private View.OnTouchListener myDragViewTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			
			// Cell size from the view size: a 360 by 382 view gives cells 30 wide and 32 high (382
			// / 12 = 31, plus 1).
			gcWidth = v.getWidth()/GRID;
			gcHeight = v.getHeight()/GRID;
			
			if(mainheight<500){
				// The extra pixel makes 12 rows cover the height (32 * 12 = 384 > 382), so a touch
				// inside the view gives row 11 at most.
				gcHeight = v.getHeight()/GRID+1;
			}else{
				gcHeight = v.getHeight()/GRID+1;}
			
			posX_ = (int)event.getX();
			posY_ = (int)event.getY();
		
			if(event.getAction()==MotionEvent.ACTION_DOWN) {
				try{
					// grid cell where the drag starts (row from y, column from x)
					strtX_nis = posY_/gcHeight;
					strtY_nis = posX_/gcWidth; 
						
					System.out.println("------strtY_nis------->>"+strtY_nis);
					// A 365-wide view gives cells of 30, so x from 360 to 364 maps to column 12;
					// it is pulled back to 11.
					if(strtY_nis==GRID){
						strtY_nis = GRID-1;
					}
					// A row or column outside the board throws here, and the catch drops the trace
					// line.
					mLetterSelected_ = gridBoard[strtX_nis][strtY_nis];
					frameLayout.removeView(sampleView);
					sampleView = new GridGraphicView(getApplicationContext(),
							posX_, posY_, mLetterSelected_);	
					
					frameLayout.addView(sampleView);
					
					System.out.println("--Down pressed-("+strtX_nis+","+strtY_nis+")--");
				}catch(Exception e){
					e.printStackTrace();
					System.out.println("Clicled out of the board");
					frameLayout1.removeView(Yellowrect1_);
				}
				
			}       
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				try{
					frameLayout.removeView(sampleView);
					frameLayout1.removeView(sampleView);
					// Must be cleared before chkdragresult, which only seeds the string when it is
					// null; otherwise the new letters would be appended to the last drag.
					word_nis=null;
					endX_nis = posY_/gcHeight;
					endY_nis = posX_/gcWidth;
					// As for the start, a release at the right edge gives column 12.
					if(endY_nis==GRID){
						endY_nis = GRID-1;
					}
					System.out.println();
					chkdragresult(strtX_nis,strtY_nis,endX_nis,endY_nis);
					frameLayout1.removeView(Yellowrect1_);
					Yellowrect1_=null;
					System.out.println("--UP pressed-("+endX_nis+","+endY_nis+")--");
					// match the dragged letters against the word list
					ChkResultAnswer();				
				}catch(Exception e)
				{
					System.out.println("ON touch EXCEPTION THROWN");
					frameLayout1.removeView(Yellowrect1_);
					e.printStackTrace();
				}
			}
			else if(event.getAction()==MotionEvent.ACTION_MOVE)
			{
				try{

					// A move outside the board indexes past gridBoard; the catch below removes the
					// bubble.
					mLetterSelected_ = (gridBoard[posY_/gcHeight][posX_/gcWidth]);
					frameLayout.removeView(sampleView);
					frameLayout1.removeView(sampleView);					
					frameLayout.removeView(sampleView);
					sampleView = new GridGraphicView(getApplicationContext(),
							posX_, posY_, mLetterSelected_);

					frameLayout.addView(sampleView);	
					frameLayout1.removeView(Yellowrect1_);
					Yellowrect1_ = new DrawShapes(getApplicationContext(),strtX_nis*gcHeight,strtY_nis*gcWidth,posY_,posX_,3);
					frameLayout1.addView(Yellowrect1_);
				}catch (Exception e) {
					e.printStackTrace();
					System.out.println("Clicled out of the board");
					frameLayout.removeView(sampleView);
				}				
			}
			
			if(!startLetterClicked)
			{	
				// set start location of touch
				startLocX_ = posX_;
				startLocY_ = posY_;
			}
			else{
				// set end location of touch
				endLocX_ = posX_;
				endLocY_ = posY_;
			}
			return(false);
		}
	};	
		
	/**
	 * Compares the dragged letters with each board word's letters-only form. A match not found
	 * before plays a sound, shows the word, strikes it in the table and adds it to
	 * WordsFoundList_, so dragging a word again scores nothing. Letters are read from the start
	 * cell to the end cell, so a word dragged backwards does not match. ChkGameEnd runs after
	 * every drag, matched or not.
	 */
	private void ChkResultAnswer(){

		if (word_nis != null){			
			System.out.println("-------------------------------Later answer Chking--->>"+word_nis);

			for(int j=0;j<genWords.size();j++){
				String temp= RemoveSpecialCharacters((String)genWords.get(j));
				System.out.println("-------genwords------->>"+temp);
				if(temp.equals(word_nis)){
					System.out.println("----------------word Found---------------");
					if (!WordsFoundList_.contains(word_nis))
					{
						playAudio(R.raw.correct_word);
						
						gotword_.setText(""+genWords.get(j));
						
						// find the word's index in the table to strike it through
						for(int i=0; i< genWords.size(); i++){
							String temp1= RemoveSpecialCharacters((String)genWords.get(i));
							if(temp1.equals(word_nis)){
								highlightWordInTable(word_nis,i,startLocX_-8,startLocY_-8,endLocX_+8,endLocY_+8);
								
								break;
							}					
						}
						WordsFoundList_.add(word_nis);
					} 
				}				
			}
	
		}
		ChkGameEnd();
	}
	private void ChkGameEnd(){   // when all words are found, finish the game and show the GameEnds dialog
		// The word count, 8 or 10, is what tells the levels apart below and in
		// setScorePreferenceData.
		if (WordsFoundList_.size() == genWords.size())
		{
			diffLEVEL = genWords.size();

			System.out.println("Game End");
			
			btnHint_.setEnabled(false);
			gridView.setEnabled(false);			
			//here stopping timer as game is over
			mHandler.removeCallbacks(mUpdateTimeTask);
			Ispause =true;
			// Bonus steps use whole minutes taken from the label string.
			int chktime = Integer.parseInt(strMinutes);
			
			// Easy gives 100 under 1 minute, 50 under 2, plus 50 for finishing; hard gives 200
			// under 2 minutes, 100 under 3, plus 100. Any hint removes the time bonus. A hard
			// finish at 02:40 without a hint adds 100 + 100 = 200.
			if (diffLEVEL == EASY_LEVEL)
			{
				if (chktime < 1 && !HintUsed)
				{
					if (!HintUsed){
					bonusScore = 100;}
				}
				else if (chktime < 2 && !HintUsed)
				{
					bonusScore = 50;
				}
				else {
					bonusScore = 0;
				}
				// TotalScore_ equals the stored total here, because highlightWordInTable has just
				// reloaded and saved it for the last word.
				TotalScore_ += 50;
			}
			else
			{
				if (chktime < 2 && !HintUsed)
				{
					bonusScore = 200;
				}
				else if (chktime < 3 && !HintUsed)
				{
					bonusScore = 100;
				}
				else {
					bonusScore = 0;
				}
				TotalScore_ += 100;
			}
		
			TotalScore_ += bonusScore;
			setScorePreferenceData();
			SharedPreferences Score = getSharedPreferences(PREFS_NAME, 0);
			System.out.println("--------------Games Played---------->>"+Score.getInt("GamesPlayed",0));
			System.out.println("--------------your Score---------->>"+Score.getInt("TotalScore",0));
			System.out.println("--------------Personal Best---------->>"+Score.getInt("PersonalBestMin",0)+":"+Score.getInt("PersonalBestSec",0));
			System.out.println("--------------Total Words Found---------->>"+Score.getInt("WordsFound",0));
			System.out.println("--------------Board Complete Bonus---------->>"+Score.getInt("BoardComplete",0));
			System.out.println("--------------Time Bonus---------->>"+Score.getInt("TimeBonus",0));

			System.out.println("total score uptill now is ---------->>"+TotalScore_);
		
			// The end dialog's choice goes to OnReadyListener1.
			GameEnds dialog = new GameEnds(PlayGame.this, new OnReadyListener1());
			dialog.show();
			
			playAudio(R.raw.gamewinning); 	
		}
		
	}
	
	// builds word_nis from the letters on the straight or diagonal line between the two cells
	private void chkdragresult(int strtX,int strtY,int endX,int endY){
				
		// Same row: walks the columns toward the end cell, so start (4,2) and end (4,5) read
		// columns 2 to 5. A tap with no movement lands here and gives one letter.
		if(strtX == endX){
		    if(word_nis==null)
			    word_nis=gridBoard[strtX][strtY];
		    if(strtY<endY){	    	
			    for(int i=strtY+1;i<=endY;i++) 
			    	word_nis += (gridBoard[strtX][i]);
			}
			else 
			{
			    for(int i=strtY-1;i>=endY;i--){
			    	word_nis += (gridBoard[strtX][i]);
				}
		    }
		}
		else if (strtY == endY){
		    if(word_nis==null)
			    word_nis=gridBoard[strtX][strtY];
		    if(strtX<endX){	    	
			    for(int i=strtX+1;i<=endX;i++) 
			    	word_nis += (gridBoard[i][strtY]);
			}
			else 
			{
			    for(int i=strtX-1;i>=endX;i--){
			    	word_nis += (gridBoard[i][strtY]);
				}
		    }			    
			} 
		else if(Math.abs(strtX-endX)==Math.abs(strtY-endY)){			
		    if(strtX>endX && strtY>endY){
		    	System.out.println("X decrease Y decrease");
		        if(word_nis==null)
			        word_nis=gridBoard[strtX][strtY];
		        while(strtX>endX)
			        word_nis += gridBoard[--strtX][--strtY];
		    }
		    else if(strtX<endX && strtY<endY){
		    	System.out.println("X increase Y increase");
		        if(word_nis==null)
			        word_nis=gridBoard[strtX][strtY];
		        while(strtX<endX)			    
			        word_nis += gridBoard[++strtX][++strtY];
		    }	    
		    else if(strtX>endX && strtY<endY){
		    	System.out.println("X decrease Y increase");
		        if(word_nis==null)
			        word_nis=gridBoard[strtX][strtY];
		        while(strtX>endX)			    
			        word_nis += gridBoard[--strtX][++strtY];
		    }
		    else if(strtX<endX && strtY>endY){
		    	System.out.println("X increase Y decrease");
		        if(word_nis==null)
			        word_nis=gridBoard[strtX][strtY];
		        while(strtX<endX)			    
			        word_nis += gridBoard[++strtX][--strtY];
		    }
		    
		}
		
		System.out.println("-------------------word SELECTED IS  ----------------------"+word_nis);
	}
	
	/**
	 * Builds the word lists for a board and places them. It asks for TOTAL_WORDS_FILE + 20 words
	 * (28 on easy), keeps the first TOTAL_WORDS_FILE as board words and the other 20 as spares, so
	 * the generator must return at least that many. When fewer words were placed than the level
	 * needs, newGame is called to build everything again.
	 */
	private void generateBoard() {	
		wordsForGrid = new ArrayList();
		backupWordsForGrid = new ArrayList();
		genWords = new ArrayList();
		allwords = new ArrayList();
		backupWords = new ArrayList();
		
		if (!isEasyLevelSel_)
			TOTAL_WORDS_FILE = DIFFICULT_LEVEL;
		else
			TOTAL_WORDS_FILE = EASY_LEVEL;
		
		allwords=generateWords(TOTAL_WORDS_FILE+20);
		int i,j;
		for(i=0;i<=(TOTAL_WORDS_FILE+20-1);i++){
			if(i < TOTAL_WORDS_FILE)
			{
				genWords.add(allwords.get(i));
			}
			else
			{
				backupWords.add(allwords.get(i));
			}
		}
		// Copied before upper-casing so the word table shows the generator's casing.
		wordsList = new ArrayList(genWords);
		String string;
		for(i=0; i< genWords.size(); i++)
		{
			string =(String)genWords.get(i);
			String uppercaseStr = string.toUpperCase();
			genWords.set(i, uppercaseStr);
		}
		for(i=0; i< backupWords.size(); i++)
		{
			string =(String)backupWords.get(i);
			String uppercaseStr = string.toUpperCase();
			
			String tempStr="";
			for(j=0; j< uppercaseStr.length(); j++)
			{
				char str = uppercaseStr.charAt(j);
				// Drops spaces, tabs and the listed punctuation; other characters that
				// RemoveSpecialCharacters would drop stay in the grid form.
				if( str !=' ' && str!='.' && str!='-' && str!='_' && str!='\'' && str!=':' && str!='?' && str!='\t'
					&& str!='!' && str!='~' && str!='@' && str!='#' && str!='$' && str!='%' && str!='^' && str!='&'
					&& str!='*' && str!='(' && str!=')' && str!='`' && str!='/' && str!='\\' && str!=',')
				{
					tempStr+=str;
				}
			}
			backupWordsForGrid.add(tempStr);
			
		}
		for(i=0; i< genWords.size(); i++)
		{
			string =(String)genWords.get(i);
			String tempStr="";
			for(j=0; j< string.length(); j++)
			{
				char str = string.charAt(j);
				if( str !=' ' && str!='.' && str!='-' && str!='_' && str!='\'' && str!=':' && str!='?' && str!='\t'
					&& str!='!' && str!='~' && str!='@' && str!='#' && str!='$' && str!='%' && str!='^' && str!='&'
					&& str!='*' && str!='(' && str!=')' && str!='`' && str!='/' && str!='\\' && str!=',')
				{
					tempStr+=str;
				}
			}
			wordsForGrid.add(tempStr);
		}
		
		occupied = new boolean[GRID][GRID];
		start = new boolean[GRID][GRID];
		
		//initialize the gridBoard with no characters
		for (i = 0; i < GRID; i++)
		{
			for (j = 0; j < GRID; j++)
			{
				//Setting null characters
				gridBoard[i][j] = Character.toString((char) 0);
				occupied[i][j] = false;
				start[i][j] = false;				
			}
		}
		
		generateBoard1();
		for (i = 0; i < GRID; i++)
		{
			String temp = "";
			for (j = 0; j < GRID; j++)
			{
				temp += gridBoard[i][j] + " ";
			}
			System.out.println(temp);
		}
		// regenerate the board until every word got placed
		if(isEasyLevelSel_){
			if(HintCounter!=EASY_LEVEL){
				System.out.println("new game executed again");
				newGame();
			}
		}
		else{
			if(HintCounter!=DIFFICULT_LEVEL){
				System.out.println("new game executed again");
				newGame();
			}
		}
		
	}
	
	/**
	 * Places each grid word: directions come from a MyRandom(8) and, for each direction, start
	 * cells from a MyRandom(144), until the word fits inside the board and crosses other words
	 * only on equal letters. A word that cannot be placed is replaced by the next non-duplicate
	 * spare and the same slot is tried again; HintCounter counts the words placed. The remaining
	 * cells are then filled with random letters.
	 */
	public void generateBoard1()
	{
		wordsFigured = new boolean[wordsForGrid.size()];
		wordsDisplayed = new boolean[wordsForGrid.size()];
		wordsHinted = new boolean[wordsForGrid.size()];
		wordStartEndDir = new int[wordsForGrid.size()][wordsForGrid.size()];
		int i=0, j=0;
		for(i=0; i<wordsForGrid.size(); i++)
		{
			wordsFigured[i] = false;
			wordsDisplayed[i] = false;
			wordsHinted[i] = false;
			for(j=0; j<5; j++)
			{
				wordStartEndDir [i][j] = DIR_CHOICE_NONE;
				if(j==4)
					wordStartEndDir[i][j] = DIR_CHOICE_NONE;
			}
		}
		
		for(i=0; i<wordsForGrid.size(); i++)
		{
			String str = (String) wordsForGrid.get(i);
			
			chkrand=null;
			
			int numChars = str.length();
			boolean cont = true;
			boolean dirLoopCont = true;
			int pos1 = 0, pos2=0;
			boolean success = false;
			
			MyRandom generator = new MyRandom(8);
			generator.generateNewRandom();
			while(success == false)
			{
				int dirChosen = generator.getInt();
				// A negative draw is treated as no directions left, and the word counts as
				// unplaced.
				if(dirChosen < 0)
					break;
				MyRandom generator2 = new MyRandom(144); //generate any number from zero to 143
				generator2.generateNewRandom();
				while(cont == true)
				{
					pos1 = generator2.getInt();
					gridcount++;
					// -1 is treated as no start cells left for this word.
					if(pos1 == -1)
					{
						cont = false;
						break;
					}
					// The draw is split into two indices: 77 gives second index 6 and first index
					// 5.
					pos2 = pos1/GRID;
					pos1 = pos1%GRID;
					
					// Cells that began an earlier attempt or hold a letter cannot start a word.
					if(start[pos1][pos2] == true || occupied[pos1][pos2] == true){
						continue;
						}
					
					switch(dirChosen)
					{
						// Each case checks that the whole word fits; a 5-letter word with pos1 = 9
						// fails here because 9 + 5 > 12. A fit clears dirLoopCont, which sends the
						// cell to checkAndFillInGivenDir.
						case W2E:
						{
							if(pos1 + numChars > GRID)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case E2W:
						{
							if(pos1 - numChars < 0)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case N2S:
						{
							if(pos2 + numChars > GRID)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case S2N:
						{
							if(pos2 - numChars < 0)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case C2NE:
						{
							if(pos2 - numChars < 0 || pos1 + numChars > GRID)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case C2NW:
						{
							if(pos1 - numChars < 0 || pos2 - numChars < 0)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case C2SE:
						{
							if(pos2 + numChars > GRID || pos1 + numChars > GRID)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
						case C2SW:
						{
							if(pos1 - numChars < 0 || pos2 + numChars > GRID)
							{
								break;
							}
							else
							{
								dirLoopCont = false;
								break;
							}
						}
					}
					if(dirLoopCont == false)
					{
						if(checkAndFillInGivenDir(dirChosen,pos1,pos2,numChars,str,i))
						{
							cont = false;
							success = true;
							// Row 0 of Hintword holds the start row and row 1 holds the start
							// column, with one entry per placed word. HintCounter equals i here,
							// because a slot is only left once its word succeeds, so entry i
							// belongs to word i.
							Hintword[0][HintCounter] = pos1;
							Hintword[1][HintCounter] = pos2;	
							HintCounter++;							
							wordsDisplayed[i] = true;
							cont = false;
							break;
						}
						else
						{
							// Letters clashed, so drawing start cells goes on.
							cont = true;
							dirLoopCont = true;
						}
					}				
				}
			}
			
			// word could not be placed: replace it with the next backup word and retry this slot
			if(success==false)
			{
				System.out.println("entering backup method");
				// Spares are taken in order and duplicates of a board word are dropped. i-- makes
				// the for loop retry this slot with the new word. With no spare left the slot
				// stays unplaced, HintCounter falls short and generateBoard rebuilds the board.
				while(backupWordsForGrid.size()>0)
				{
						if(!isDuplicate((String)backupWords.get(0)))
						{
							genWords.set(i,backupWords.get(0));	
							wordsList.set(i, backupWords.get(0));
							backupWords.remove(0);
							wordsForGrid.set(i,backupWordsForGrid.get(0));
							Hintword[0][i] = pos1;
							Hintword[1][i] = pos2;	
							backupWordsForGrid.remove(0);
							i--;
							
							break;
						}
						else{
							backupWords.remove(0);
							backupWordsForGrid.remove(0);
						}
				}
				
			}
				
			System.out.println("words plotted are -------->>" + str);
		}
		fillRestWithJunk();
	}
	
	/**
	 * Fills every unoccupied cell with a random capital: 65 is 'A', so nextInt(26) gives 'A' to
	 * 'Z'.
	 */
	public void fillRestWithJunk()
	{
		int i,j;
		char value;
		Random generator = new Random();
		for(i=0; i<GRID; i++)
		{
			for(j=0; j<GRID; j++)
			{
				if(occupied[i][j] == false)
				{
					int randomIndex = generator.nextInt(26);
					value = (char)(65+randomIndex);
					gridBoard[i][j] = Character.toString(value);						
				}
			} 
		}	
	}
	
	/**
	 * Rebuilds the word table with four words per row, so 10 words give rows of 4, 4 and 2;
	 * highlightWordInTable relies on this layout to find a word by its index.
	 */
	private void generateWordList() {
		//to clear if some children is there
		TableLayout tl = (TableLayout) findViewById(R.id.wordListTable);
		if(tl.getChildCount()>0){
		    tl.removeAllViews();
		}

		int index = 0;
		TextView labelTV;
		while (index < wordsList.size()) {
			TableRow row = new TableRow(this);
			for (int i=0; i< 4  && index < wordsList.size(); i++, index++) {		
				
				labelTV = new TextView(this);
                String tableWord = (String) wordsList.get(index);
				labelTV.setText(tableWord);
				labelTV.setTextSize(11);
				labelTV.setPadding(3, 0, 3, 0);
				labelTV.setTypeface(font3);
				labelTV.setTextColor(Color.parseColor("#FFCE00"));
				if(mainheight>500){
					labelTV.setTextSize(12);
					labelTV.setPadding(4, 0, 2, 0);
				}
				
				row.addView(labelTV, new TableRow.LayoutParams(3));
			}
			tl.addView(row, new TableLayout.LayoutParams());
		}	
		
	}
	
    //---------------------------------------------
    private void playAudio(int audioId) {
    	// Effects and loops play only while the "SoundDisabled" preference is off;
    	// stopAudioLooping skips that check so a loop can be stopped under either mute.
    	if (!isSoundDisabled_) {	
    		audioPlayer.playAudio(this.getBaseContext(), audioId);
    	}
    }
    
    private void playAudioLooping(int audioId, boolean isStart) {
    	if (!isSoundDisabled_) {
    		audioPlayer.playAudioLooping(this.getBaseContext(), audioId, isStart);
    	}
    }
    
    private void stopAudioLooping(int audioId) { 
  		audioPlayer.playAudioLooping(this.getBaseContext(), audioId, false); 
      }
    //----------------------------------------------
            
    private Activity mContextGeneric;
	private ProgressDialog mProgressDialogScores;
	
	  /**
	   * Uploads scores on a background thread behind a progress dialog. The dialog is assigned
	   * before displayResScores can run, because the result is posted to the UI thread, which is
	   * busy until this method returns.
	   */
	  private void showProcessingScores() {
		   SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
			SharedPreferences.Editor editor = Score.edit();
	          PlayerName = Score.getString("PlayerName", null);
							uploadScores = new Runnable(){
					            public void run() {
					            	uploadScores();
					            }
					        };
					        
					        Thread thread = new Thread(null,uploadScores,"MagentoBackground");
					        thread.start();
					        mProgressDialogScores =  ProgressDialog.show(this, "Please wait...", "Uploading scores ...", true);
	    }
	  
	  private String responseString="";
	  private Runnable returnResScores;
		private Runnable uploadScores;
			
		/**
		 * Sends the player name, the stored total and the device ID, then hands the reply to
		 * displayResScores on the UI thread.
		 */
		private void uploadScores(){

String uuid = android.provider.Settings.Secure
		  .getString(getBaseContext().getContentResolver(),
		  android.provider.Settings.Secure.ANDROID_ID);
		if (uuid == null) {
		  uuid = "EMULATOR";
		}
		
		responseString = "";
		
		/* check for network availability */
		// This runs on a background thread. responseString stays empty when neither network is
		// connected, and displayResScores reports that as a failure.
		if (Global.isNetworkConnected(this)) {
			responseString = ScoreUploader.uploadScores(PlayerName,getScorePreferenceData(),uuid);
			
			}		
		/* report the result on the UI thread */
		returnResScores = new Runnable(){
            public void run() {
                    displayResScores();
            }
		   };
		   
		runOnUiThread(returnResScores);
		}
	  /**
	   * Opens the leaderboard with the player name and the stored total as a string.
	   */
	  private void navigateLeaderBoard()
	  {
			Intent intentLeaderboard = new Intent(PlayGame.this, Leaderboard.class);
			intentLeaderboard.putExtra("username", PlayerName);
   			intentLeaderboard.putExtra("curr_credit", String.valueOf(getScorePreferenceData()));
			startActivity(intentLeaderboard);
	  }
	  /**
	   * The leaderboard opens in both cases; a reply other than "Successful" first shows an alert.
	   * The progress dialog from showProcessingScores is dismissed last.
	   */
	  private void displayResScores() {
			if ("Successful".equals(responseString)) {
				shouldUploadFirst = false;	
				navigateLeaderBoard();	
			}
			else {
				showAlert("No internet connection. Scores could not be uploaded.");
				navigateLeaderBoard();
			}
			mProgressDialogScores.dismiss();
		}
	  /**
	   * Plain alert whose OK button only closes it.
	   */
	  protected void showAlert(String msg_) {
		AlertDialog alert = new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setTitle("   Word Search Soccer")
					.setMessage(msg_)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int whichButton) {
				    	  System.out.println("Button Clicked");
				      }
				})	
				 .create();
		
			if (isPro)
				alert.setTitle("   Word Search Soccer");
			else
				alert.setTitle("   Word Search Soccer");
			
			alert.show();
	  }
	  private boolean shouldUploadFirst = false;
	  /**
	   * Alert whose button opens the settings screen so a player name can be entered.
	   */
	  protected void showAlert1(String msg_) {
			AlertDialog alert = new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setTitle("   Word Search Soccer")
					.setMessage(msg_)
					.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int whichButton) {
				    	  	SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
				        	SharedPreferences.Editor editor = Score.edit();
				        	editor.commit();		
				        	Intent i = new Intent(PlayGame.this, Settings.class);
				        	startActivity(i);
				        }
				      })
				      .create();
			
			if (isPro)
				alert.setTitle("   Word Search Soccer+");
			else
				alert.setTitle("   Word Search Soccer+");
			
			alert.show();
	  }

	  // index of the grid child at row y, column x
	  public int PositionGenerator(int y,int x){
		  // Row 2, column 3 gives 3 + 24 = 27.
		  return x + y*GRID;
	  }

	    /**
	     * Counts start-cell draws during placement; newGame resets it.
	     */
	    public static int gridcount;
	    public  static boolean HomePressed;
	    
	    /**
	     * Display size from onCreate; a height of 500 pixels splits the small and large layouts
	     * and text sizes.
	     */
	    static int mainheight;
	    static int mainwidth;
	    /**
	     * Start and end cells of the current drag, row first and then column; highlightWordInTable
	     * reads them to draw the found-word line.
	     */
	    static int strtX_nis;
	    static int strtY_nis;
	    static int endX_nis;
	    static int endY_nis;

	    /**
	     * Letters of the current drag, null when the drag is not a straight or diagonal line.
	     */
	    private static String word_nis;
		static boolean[] wordsFigured;
		static boolean[] wordsDisplayed;
		static boolean[] wordsHinted;
	   
	   /**
	    * Shows the board in the GridView, one TextView per cell.
	    */
	   public class WordAdapter extends BaseAdapter {
	    		TextView labelTV1;
		    	private Context mContext;
	            Typeface face;
	            private GridView gridWordsView;
	            private String[][] board;
	            private String letterSel_;
		        public WordAdapter(Context c,String[][] ArrayToPass,GridView gridView) {
		        	face = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Regular.ttf");
		        	mContext = c;
		        	board=ArrayToPass;
		        	gridWordsView=gridView;
		        }
		        
		        public WordAdapter(Context c) {
		        	mContext = c;
		        	
		        }
		        /**
		         * Cells across all rows, 144 for a 12 by 12 board.
		         */
		        public int getCount() {
	                int counter = 0;
	                for (int i=0;i<board.length;i++) {
	                    counter += board[i].length;
	                }
	                return counter;
		        }
		
		        public Object getItem(int position) {
	                Log.d("worAdpater", "position"+position);
	                return position;
		        }
		
		        public long getItemId(int position) {
		            return position;
		        }
	
		        /**
		         * Reuses convertView when given; position 27 shows row 2, column 3. Text size and
		         * padding follow the display height.
		         */
		        public View getView(int position, View convertView, ViewGroup parent) {
		        	if (convertView == null) {
		    			labelTV1 = new TextView(mContext);
		    			if(mainheight<500){
		    				labelTV1.setPadding(1, 1, 1, 2);
		    				labelTV1.setTextSize(18);
		    			}
		    			else{
		    				labelTV1.setPadding(1, 2, 1, 2);
		    				labelTV1.setTextSize(21);
		    			}
		    			
		    			labelTV1.setGravity(Gravity.CENTER);
		    			labelTV1.setTextColor(Color.parseColor("#F5F5F5"));
		    			labelTV1.setTypeface(face);
		    		
		    			}
		    		else {
		    			labelTV1 = (TextView) convertView;
		    		}

	                labelTV1.setText(board[position/GRID][position%GRID]);
			        return labelTV1;
		        }
	    }
	    
		/**
		 * Bubble with the touched letter, drawn at the drawable's own size 26 pixels left of and
		 * 15 above the touch point.
		 */
		private static class GridGraphicView extends View {

			Context mContext_;
			int mPosX_;
			int mPosY_;
			String mLetter_;
			Drawable dr;

			public GridGraphicView(Context context, int xPos, int yPos,
					String letterSelected) {
				super(context);
				mContext_ = context;

				this.mPosX_ = xPos;
				this.mPosY_ = yPos;
				this.mLetter_ = letterSelected;
				
				dr = context.getResources().getDrawable(R.drawable.bubble_alphabet);
			}

			@Override
			protected void onDraw(Canvas canvas) {
				int left = mPosX_-26; 
				int top = mPosY_-15;
				Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
				p.setStyle(Paint.Style.FILL);
				p.setTextAlign(Paint.Align.LEFT);
				p.setTextSize(26);
				p.setColor(Color.RED);
				
				dr.setBounds(left, top, left+dr.getIntrinsicWidth(),top+dr.getIntrinsicHeight());
				dr.draw(canvas);

				// narrow and wide letters are shifted so they sit centred in the bubble
				if(mLetter_.equals("I")){
					canvas.drawText(mLetter_, 0, 1, mPosX_-15, mPosY_+10, p);
				}else if(mLetter_.equals("J")){
					canvas.drawText(mLetter_, 0, 1, mPosX_-13, mPosY_+10, p);
				}else if(mLetter_.equals("M") || mLetter_.equals("W")){
					canvas.drawText(mLetter_, 0, 1, mPosX_-21, mPosY_+10, p);
				}else{
					canvas.drawText(mLetter_, 0, 1, mPosX_-19, mPosY_+10, p);
				}
			}
		}
		
		/**
		 * Draws one letter centred, taking the x from mPosY_ and the baseline from mPosX_ + 60.
		 */
		private static class GridGraphicView1 extends View {
			
			Drawable dr;
			Context mContext_;
			int mPosX_;
			int mPosY_;
			String mLetter_;

			public GridGraphicView1(Context context, int xPos, int yPos, String letterSelected) {
				super(context);
				mContext_ = context;

				this.mPosX_ = xPos;
				this.mPosY_ = yPos;
				this.mLetter_=letterSelected;
				
			}

			 @Override
			 protected void onDraw(Canvas canvas) {
				 Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
				 p.setARGB(255, 140, 79, 79); 
				 
				 p.setTextSize(35);
				 p.setTextAlign(Paint.Align.CENTER);
				 canvas.drawText(mLetter_, mPosY_, mPosX_+60, p);
			 }
		}
		
	    /**
	     * Sends the event only while ENABLE_FLURRY_EVENTS is true.
	     */
	    private void logFlurryEvent(String strEventName_) {
			if(ENABLE_FLURRY_EVENTS ) {
				FlurryAgent.onEvent(strEventName_, null);
			}
		}
	    
	    /**
	     * Tries word i from (pos1, pos2) in the chosen direction. The start cell is marked tried
	     * before the check, so it is not drawn again whatever the result. A cell blocks only if it
	     * already holds a different letter, which lets words cross on a shared letter. On success
	     * the letters are written, the cells marked occupied and wordStartEndDir[i] set; "GOAL"
	     * going by +1 in the second index from (3,4) ends at (3,7).
	     */
	    public boolean checkAndFillInGivenDir(int dirChosen,int pos1,int pos2,int numChars,String str,int i)
		{
			start[pos1][pos2] = true;
			boolean available = true;
			
			//checking the availability
			for(int k=0; k<numChars; k++)
			{
				switch(dirChosen)
				{
					case W2E:
					{
						if(occupied[pos1+k][pos2] == true && !gridBoard[pos1+k][pos2].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case E2W:
					{
						if(occupied[pos1-k][pos2] == true && !gridBoard[pos1-k][pos2].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case N2S:
					{
						if(occupied[pos1][pos2+k] == true && !gridBoard[pos1][pos2+k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case S2N:
					{
						if(occupied[pos1][pos2-k] == true && !gridBoard[pos1][pos2-k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case C2NE:
					{
						if(occupied[pos1+k][pos2-k] == true && !gridBoard[pos1+k][pos2-k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case C2NW:
					{
						if(occupied[pos1-k][pos2-k] == true && !gridBoard[pos1-k][pos2-k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case C2SE:
					{
						if(occupied[pos1+k][pos2+k] == true && !gridBoard[pos1+k][pos2+k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
					case C2SW:
					{
						if(occupied[pos1-k][pos2+k] == true && !gridBoard[pos1-k][pos2+k].equals(Character.toString(str.charAt(k))))
						{
							available = false;
						}
						break;
					}
				}
			}
			
			if(available)
			{
				for(int k=0; k<numChars; k++)
				{
					wordStartEndDir[i][0] = pos1;
					wordStartEndDir[i][1] = pos2;
					wordStartEndDir[i][4] = dirChosen;
					switch(dirChosen)
					{
						case W2E:
						{
							occupied[pos1+k][pos2] = true;
							gridBoard[pos1+k][pos2] = Character.toString(str.charAt(k));
							if(k == numChars-1){
								wordStartEndDir[i][2] = pos1+k;
								wordStartEndDir[i][3] = pos2;
							}
							break;
						}
						case E2W:
						{
							occupied[pos1-k][pos2] = true;
							gridBoard[pos1-k][pos2] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1-k;
								wordStartEndDir[i][3] = pos2;
							}
							break;
						}
						case N2S:
						{
							occupied[pos1][pos2+k] = true;
							gridBoard[pos1][pos2+k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1;
								wordStartEndDir[i][3] = pos2+k;
							}
							break;
						}
						case S2N:
						{
							occupied[pos1][pos2-k] = true;
							gridBoard[pos1][pos2-k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1;
								wordStartEndDir[i][3] = pos2-k;
							}
							break;
						}
						case C2NE:
						{
							occupied[pos1+k][pos2-k] = true;
							gridBoard[pos1+k][pos2-k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1+k;
								wordStartEndDir[i][3] = pos2-k;
							}
							break;
						}
						case C2NW:
						{
							occupied[pos1-k][pos2-k] = true;
							gridBoard[pos1-k][pos2-k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1-k;
								wordStartEndDir[i][3] = pos2-k;
							}
							break;
						}
						case C2SE:
						{
							occupied[pos1+k][pos2+k] = true;
							gridBoard[pos1+k][pos2+k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1+k;
								wordStartEndDir[i][3] = pos2+k;
							}
							break;
						}
						case C2SW:
						{
							occupied[pos1-k][pos2+k] = true;
							gridBoard[pos1-k][pos2+k] = Character.toString(str.charAt(k));
							if(k == numChars-1)
							{
								wordStartEndDir[i][2] = pos1-k;
								wordStartEndDir[i][3] = pos2+k;
							}
							break;
						}
					}					
				}
				return true;
			}
			else
			{
				return false;
			}
		}
		
		//check if any duplication is there
		public boolean isDuplicate(String aStr)
		{
			// Stops at the first board word with the same letters-only form; genWords already
			// holds the spares swapped in, so a spare cannot repeat one of them.
			boolean found = false;
			// Compares the letters that matching uses, so case and punctuation do not count.
			for(int i=0; i<genWords.size(); i++)
			{
				if(RemoveSpecialCharacters(aStr).equals(RemoveSpecialCharacters((String)genWords.get(i))))
				{
					found = true;
					return found;
				}
			}
			return found;
		}

		/**
		 * Slides the hint button 200 pixels up over half a second.
		 */
		public void hintanimation(){
			View target = findViewById(R.id.btnHint);
			Animation a = new TranslateAnimation(0, 0, 0, -200);
			a.setDuration(500);
			
			target.startAnimation(a);
			}
		
	/**
	 * Records a home key press in HomePressed, which onResume clears; the key still goes to the
	 * default handling.
	 */
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			System.out.println("some key pressed with keycode -- >>"+ keyCode);
			if(keyCode==KeyEvent.KEYCODE_HOME){
				System.out.println("key pressed is home ");
               HomePressed=true;
           }
           return super.onKeyDown(keyCode, event);
		}
		
		public boolean homepressedchk()
		{
			return HomePressed;
		}
		   
		/**
		 * Handles the in-game menu. New game rereads preferences so a changed level or category
		 * takes effect, removes the drawn lines and calls newGame; home finishes with RESULT_OK;
		 * scores pauses the game and uploads when a player name exists, otherwise asks for one;
		 * settings writes "settingpressed" so onResume keeps the clock paused.
		 */
		public class OnReadyListener implements GameMenu.ReadyListener {
					@Override
					public void ready(int resid) {
						if(resid == R.string.newgame){
							logFlurryEvent(NewGamefly);
							// getPreferenceData must run before setDefaultValues, which shows the
							// level's word count.
							getPreferenceData();
							setDefaultValues();
				   			btnMenu_.setBackgroundResource(R.drawable.menu_btn);
				   			playAudio(R.raw.swoosh);
							int i;
							for (i=0; i < rectArray.size(); i++)
							{
								frameLayout1.removeView(rectArray.get(i));
							}
							for (i=0; i < rectArray1.size(); i++)
							{
								frameLayout.removeView(rectArray1.get(i));				
							}
					
							newGame();
			       
						}else if(resid == R.string.home){
							playAudio(R.raw.swoosh);
							Intent intent = new Intent();
						    setResult(RESULT_OK, intent);
				               finish();
						}else if(resid == R.string.viewscores){
							logFlurryEvent(Scoresfly);
							Ispause=true;
							SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
			       			SharedPreferences.Editor editor = Score.edit();
			       			editor.putString("Gamestate", "scorespressed");
			       			editor.commit();
							System.out.println("changing scores state to --->>"+Score.getString("Gamestate", "notthere") );
							PlayerName = Score.getString("PlayerName", null);
							System.out.println("point of null");
					        if(PlayerName == null){
					        	System.out.println(" if executed");
					        	showAlert1("For your scores to be uploaded, please enter valid player name from Settings.");
					        }
					        else{
					        	System.out.println(" ----else executed");
					        	showProcessingScores();}
					        System.out.println("point after null");
						}else if(resid == R.string.settings){
							logFlurryEvent(Settingsfly);
				 				playAudio(R.raw.swoosh);        					
				 				 //changing score state to go to settings
				 				SharedPreferences Score = getSharedPreferences(PREFS_NAME,0);
				 				SharedPreferences.Editor editor = Score.edit();
				 				editor.putString("Gamestate", "settingpressed");
				 				editor.commit();
			               	    Intent i = new Intent(PlayGame.this, Settings.class);
			        	    	startActivity(i);
						}else if(resid == R.string.cancel){
							btnMenu_.setBackgroundResource(R.drawable.menu_btn);
						}
					}
				}

				/**
				 * Handles the end dialog: new game does what the menu's new game does, and cancel
				 * leaves the finished board with the hint button off.
				 */
				public class OnReadyListener1 implements GameEnds.ReadyListener{
					@Override
					public void ready(int resid){
						if(resid == R.string.newgame){
								logFlurryEvent(NewGamefly);
								getPreferenceData();
								setDefaultValues();
					   			btnMenu_.setBackgroundResource(R.drawable.menu_btn);
					   			playAudio(R.raw.swoosh);
								int i;
								for (i=0; i < rectArray.size(); i++)
								{
									frameLayout1.removeView(rectArray.get(i));
								}
								for (i=0; i < rectArray1.size(); i++)
								{
									frameLayout.removeView(rectArray1.get(i));				
								}
						
								newGame();
				       
							}else if(resid == R.string.cancel){
								btnMenu_.setBackgroundResource(R.drawable.menu_btn);
								btnHint_.setEnabled(false);
							}
					}
				}
		
}
