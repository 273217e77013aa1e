/*
 * Runs the game's start screen. On creation it sets the device and app identifiers used by HTTP
 * requests and score uploads, sends a one-time beacon, picks a layout by screen height and wires
 * the menu buttons. It then fetches a remote config on a background thread; when that finishes,
 * the UI thread places the ad banner and may open the other-apps screen, based on a launch counter
 * kept in the "zenrarel" preferences and advanced in onStop. The Scores button uploads the
 * player's total on a worker thread behind a progress dialog, then opens the leaderboard. The
 * "WordPref" store supplies the sound flag, player name, categories and total score.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.ConfigLibrary;
import com.zenrarel.library.HttpRequest;
import com.flurry.android.FlurryAgent;

import java.io.IOException;

import org.json.JSONObject;

public class Home extends Activity {

	/**
	 * Game settings store (sound, category list, player name, total score), kept apart from the
	 * "zenrarel" store that holds the ad counter and beacon flag.
	 */
	public static final String PREFS_NAME = "WordPref";
	private static final int STOPSPLASH = 0;
	private static final boolean ENABLE_FLURRY_EVENTS = true;
	/**
	 * Milliseconds the splash image stays visible before splashHandler hides it.
	 */
	private static final long SPLASHTIME = 2000;
	private static String BEACON_URL = "http://tracker.example/dtrack";
	private static final String OTHER_APPS_URL = "http://ads.example/htmlAd";
	public static boolean isPro= false;

	/**
	 * Launch counter loaded from the "zenrarel" store, advanced and wrapped in onStop and compared
	 * with AdLibrary.otherAppsFreq in returnResAds.
	 */
	private int otherAppsFreqLast;
	private String PlayerName;
	public static String configFile;
	private String category_;
	private SharedPreferences settings;
	private boolean isSoundDisabled_;
	public AudioPlayer audioPlayer;
	private ImageView splash_;
	private Button btnHelp_, btnInfo_, btnPlayGame_, btnSettings_,
			btnScores_;
	private ImageButton btnMoreApps;
	/**
	 * Set to true by the Play Game click handler just before PlayGame starts; nothing in this
	 * class sets it back.
	 */
	public static boolean isFromHome_ = false;
	private Runnable runnableGetConfig;
	/**
	 * Static so the same banner view can move between this screen and PlayGame.adlayout; onResume
	 * detaches it there before adding it here, because an Android view can have only one parent.
	 */
	public static View adBannerView;
	private Activity mContextGeneric;
	private ProgressDialog mProgressDialogScores;
	private int total_scores;
	
	private boolean shouldUploadFirst = false;

	// Flurry Events
	private String Difficultyfly = "Difficulty - Hard";

	private String Interruptedfly = "Game Interrupted";
	private String Helpfly = "Help View";
	private String Infofly = "Info Pressed";
	private String Infoviewfly = "Info view";

	private String Scoresfly = "Score Board";
	private String LeaderGlobalfly = "Leaderboard - Global";

	private String LeaderRegionalfly = "Leaderboard - Regional";

	private String NewGamefly = "New Game";


	private String PersonalBfly = "New Personal Best";

	private String Settingsfly = "Settings View";

	private String ShareFBfly = "Share FB Click";

	private String ShareTwitterfly = "Share Twitter Click";

	private String soundOFF = "Sound Off";

	private String soundON = "Sound On";
	private String flyvuvuzella = "Home Screen Vuvuzella";
	private Button vuvuzella;

	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	/**
	 * Display height in pixels, read in onCreate; it chooses the layout file and extra padding.
	 */
	static int mainheight;
	private static TextView tvTopper;
	private static LinearLayout adlayout;



	/**
	 * Filled from the config JSON in getConfig; they stay null if that parse fails.
	 */
	static String buyurl;
	static String buylogurl;

	/**
	 * Created while the activity is built on the main thread, so it uses that thread's looper and
	 * the delayed STOPSPLASH message hides the splash on the UI thread.
	 */
	private Handler splashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case STOPSPLASH:
				// remove SplashScreen from view
				splash_.setVisibility(View.GONE);
				
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Posted to the UI thread by getConfig after the config fetch, whether or not parsing
	 * succeeded, so configFile may still be null here. It asks AdLibrary for other-apps data and a
	 * banner, adds the banner, then decides whether to open the other-apps screen.
	 */
	private Runnable returnResAds = new Runnable() {
		
		@Override
		public void run() {
			adlayout = (LinearLayout) findViewById(R.id.layout_ad);
			adlayout.setSelected(false);
			adlayout.setFocusable(false);
			if (adlayout != null) {
				AdLibrary.getOtherApps(mContextGeneric, Global.adLibDefaultParams, configFile);
				
				adBannerView = AdLibrary.getAd(mContextGeneric, Global.adLibDefaultParams, configFile);
				if(adBannerView!=null){
					try {
						adlayout.addView(adBannerView);
					} catch (Exception e) {
						e.printStackTrace();
					}
					adlayout.invalidate();
					
				}
			}
			// When neither the mobile nor the Wi-Fi network is connected, the ad area is hidden.
			if ( Global.isNetworkConnected(Home.this) ) { 
				try{
					SharedPreferences settings = getSharedPreferences("zenrarel", 0);
					otherAppsFreqLast = settings.getInt("otherAppsFreqLast", 0);
					if(AdLibrary.otherAppsURL != null && !AdLibrary.otherAppsURL.equals("") && AdLibrary.otherAppsOn){
						// Opens every time when otherAppsFreqOn is true; otherwise only when the
						// stored counter equals the frequency. With a frequency of 5, the counter
						// runs 0,1,2,3,4,5,0 across stops, so the screen opens on one launch in
						// six.
						if(AdLibrary.otherAppsFreqOn || AdLibrary.otherAppsFreq == otherAppsFreqLast){
							Intent intentOtherApps = new Intent(mContextGeneric, ActivityOtherApps.class);
							// True marks an automatic opening; the More Apps button passes false.
							intentOtherApps.putExtra("showDontShowOften", true);
							startActivity(intentOtherApps);
						}
					}
				}catch(Exception e){}	
			} else { 
				// INVISIBLE keeps the area's space in the layout, unlike GONE.
				adlayout.setVisibility(View.INVISIBLE);
				
			} 
		}
	};
	/**
	 * Must run before any upload or request, since it sets Global.uuid, APPID, version and the
	 * HTTP headers; onCreate calls it before loading a layout.
	 */
	public void setupApp()
	{
		Global.uuid = android.provider.Settings.Secure.getString(getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID falls back to "EMULATOR", so headers and uploads never get null.
		if (Global.uuid == null)
			Global.uuid = "EMULATOR";
		Global.APPID = "WORDQUESTSOCCER_ANDROID";
		Global.version = "1.4";
		Global.FLURRY_ID = FLURRY_ID;
		HttpRequest.setupHeaders(Global.APPID, Global.version, "android", Global.uuid);
		ScoreUploader.setupApp(Global.APPID, Global.version);
		// Defaults passed with every AdLibrary call through Global.adLibDefaultParams: other apps
		// off, frequency 5, plus this app's id, version, platform and device id.
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_ENABLE_FLURRY_EVENTS, ENABLE_FLURRY_EVENTS);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_AD_BGCOLOR_DEFAULT, 0);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_URL_DEFAULT, OTHER_APPS_URL);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_ONOFF_DEFAULT, false);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_FREQ_DEFAULT, 5);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_APPID_DEFAULT, Global.APPID);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_VERSION_DEFAULT, Global.version);
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT, "android");
		Global.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_UUID_DEFAULT, Global.uuid);
		final SharedPreferences settings = getSharedPreferences("zenrarel", 0);
		isBeaconSuccess = settings.getBoolean("isBeaconSuccess",false);
		// The beacon is sent on each launch until a "Successful" reply has been stored; after that
		// it is skipped.
		if(!isBeaconSuccess){
			setupBeacon = new Runnable() {
				@Override
				public void run() 
				{
					// Runs on its own thread because Android forbids network calls on the main
					// thread.
					String response = HttpRequest.makeHttpRequest(BEACON_URL);
					if(response.equals("Successful"))
						isBeaconSuccess = true;
					else
						isBeaconSuccess = false;
					// The result is stored either way, so a failure stores false and the next
					// launch tries again.
					Editor editor = settings.edit();
					editor.putBoolean("isBeaconSuccess", isBeaconSuccess);
					editor.commit();
					
				}		 			
			};
			Thread thread = new Thread(null, setupBeacon, "MagentoBackground"); 
	        thread.start();    	
		}
	}

	private boolean isBeaconSuccess;

	private Runnable setupBeacon;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setupApp();
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		mainheight = display.getHeight();
		System.out
				.println("What is Main height ------------------->>"
						+ mainheight);
		// Layout by height: 600 px gives main2, 540 px gives main1, 480 px keeps main. Each later
		// setContentView replaces the earlier one.
		setContentView(R.layout.main);
		if (mainheight > 500) {

			setContentView(R.layout.main1);
		} else
			setContentView(R.layout.main);

		if (mainheight > 560) {
			setContentView(R.layout.main2);

		}
		

		settings = getSharedPreferences(PREFS_NAME, 0);
		
		btnHelp_ = (Button) findViewById(R.id.btnHelp);
		btnInfo_ = (Button) findViewById(R.id.btnInfo);
		btnPlayGame_ = (Button) findViewById(R.id.btnPlayGame);
		btnSettings_ = (Button) findViewById(R.id.btnSettings);
		btnScores_ = (Button) findViewById(R.id.btnScores);
		vuvuzella = (Button) findViewById(R.id.vuvubtn);
		FrameLayout frameHome = (FrameLayout) findViewById(R.id.framehome);
		// Screens taller than 810 px get extra top padding on the Help button.
		if(mainheight>810)
		{
			btnHelp_.setPadding(0, 35, 0, 0);
		}
		audioPlayer = new AudioPlayer();

		splash_ = (ImageView) findViewById(R.id.splashscreen);
		
		// Queues STOPSPLASH to fire after SPLASHTIME, i.e. 2000 ms.
		Message msg = new Message();
		msg.what = STOPSPLASH;
		splashHandler.sendMessageDelayed(msg, SPLASHTIME);
		
		final ViewFlipper flipper = (ViewFlipper) findViewById (R.id.flipper);
		
		if(mainheight>500)
		{
			frameHome.setPadding(0, 10, 0, 0);	
		}
		frameHome.requestLayout();
		// Down starts the looping horn and shows the "on" art; up swaps the art back and calls
		// stopAudioLooping.
		vuvuzella.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					logFlurryEvent(flyvuvuzella);
					vuvuzella.setBackgroundResource(R.drawable.vuvubigon);
					playAudioLooping(R.raw.fifa_vuvuzela_horn,true);
				}
				else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					vuvuzella.setBackgroundResource(R.drawable.vuvubigoff);
					stopAudioLooping(R.raw.fifa_vuvuzela_horn);
				}
				// Returning false leaves the event unconsumed, so the view still handles it
				// normally, including clicks.
				return false;
			}
		});
		btnHelp_.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					btnHelp_.setBackgroundResource(R.drawable.help_btn_sel);
				}
				else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					btnHelp_.setBackgroundResource(R.drawable.help_btn);
				}
				return false;
			}
		});
		btnHelp_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				logFlurryEvent(Helpfly);
				System.out.println(PlayerName + "-------------" + total_scores
						+ "---pref daTA-----------------" + category_);
				playAudio(R.raw.swoosh);

				Intent intentHelp = new Intent(Home.this, Help.class);
				startActivity(intentHelp);
			}
		});
		btnPlayGame_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				logFlurryEvent(NewGamefly);
				playAudio(R.raw.swoosh);
				// The selected backgrounds set in these handlers stay until onResume calls
				// resetImageResources.
				isFromHome_ = true;
				btnPlayGame_.setBackgroundResource(R.drawable.play_game_sel);
				Intent intentGame = new Intent(Home.this, PlayGame.class);
				startActivity(intentGame);
			}
		});

		btnSettings_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				logFlurryEvent(Settingsfly);
				playAudio(R.raw.swoosh);
				btnSettings_.setBackgroundResource(R.drawable.settings_sel);
				Intent intent = new Intent(Home.this, Settings.class);
				startActivity(intent);
			}
		});

		btnScores_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				logFlurryEvent(Scoresfly);
				btnScores_.setBackgroundResource(R.drawable.scores_sel);

				// Reads name and total from the store at click time, not from the fields loaded in
				// onStart.
				SharedPreferences settings = Home.this.getApplicationContext()
						.getSharedPreferences(PREFS_NAME, 0);
				category_ = settings.getString("CategoryName", null);
				PlayerName = settings.getString("PlayerName", null);		
				System.out.println("-------------------PlayerName------------->>" + PlayerName);
				// Without a player name nothing is uploaded; the alert's Ok button restores the
				// Scores button art.
				if(PlayerName==null)
				{
					
					showAlert("For your scores to be uploaded, please enter valid player name from Settings.");
				}
					
				
				else
				{
					total_scores = settings.getInt("TotalScore", 0);
					// total_scores must be set before this, because the upload thread and
					// navigateLeaderBoard read it.
					showProcessingScores();
				}


			}
		});
		btnInfo_.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
				btnInfo_.setBackgroundResource(R.drawable.info_btn_sel);
				}
				else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					btnInfo_.setBackgroundResource(R.drawable.info_btn);
				}
				return false;
			}
		});
		btnInfo_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				logFlurryEvent(Infofly);
				playAudio(R.raw.swoosh);

				Intent intentinfo = new Intent(Home.this, InfoScreen.class);
				startActivity(intentinfo);
			}
		});
		final ImageView infoImage=(ImageView) findViewById(R.id.backgroundImage);
		final Button moreapps=(Button)findViewById(R.id.moreapps);
		moreapps.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					moreapps.setBackgroundResource(R.drawable.more_apps_btn_sel);
				}
				else if (event.getAction() == android.view.MotionEvent.ACTION_UP)
				{
					moreapps.setBackgroundResource(R.drawable.more_apps_btn);
				}
				return false;
			}
		});
		
		moreapps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intentOtherApps = new Intent(Home.this, ActivityOtherApps.class);
				intentOtherApps.putExtra("showDontShowOften", false);
				startActivity(intentOtherApps);	
			}
		});
		// setOnClickListener below makes the view clickable again, so taps still reach the flip
		// handler.
		infoImage.setClickable(false);
		infoImage.setFocusable(false);
		infoImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Slides the flipper back to its previous child, entering from the left and
				// leaving to the right.
				FlipAnimation anim = new FlipAnimation();
				flipper.setInAnimation(anim.inFromLeftAnimation());
				flipper.setOutAnimation(anim.outToRightAnimation());
				flipper.showPrevious();
			}
		});
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Century_Gothic.ttf");
        TextView version_number = (TextView) findViewById(R.id.version_number);
        version_number.setTypeface(face);  
        setupConfig();

	}
	/**
	 * Stores this activity as the context that ConfigLibrary and AdLibrary use on the config
	 * thread.
	 */
	private void setupConfig() {
    	mContextGeneric = this;
    	getConfigRunnable();		
	}
	private void getConfigRunnable() {
		runnableGetConfig = new Runnable() {
			@Override
			public void run() {
				getConfig();
			}
		};
		Thread thread =  new Thread(null, runnableGetConfig, "GetConfig");
        thread.start();    	    	   	
	}
	/**
	 * Runs on the "GetConfig" thread.
	 */
	private void getConfig() {
		try {
			configFile = ConfigLibrary.getConfigFile("http://config.example/static/config/android/wordquestsoccer/WORDQUESTSOCCER_ANDROIDv1.3.txt",
					mContextGeneric, true);
			// The config text must be JSON holding "buyNowUrl" and "buyNowLogUrl"; if either is
			// missing, getString throws, the catch runs and buynow is skipped.
			JSONObject config_json = new JSONObject(configFile);
			buyurl = config_json.getString("buyNowUrl");
			buylogurl = config_json.getString("buyNowLogUrl");
			buynow();

		}catch (Exception e){
			System.out.println(" Error in config text");
		}
		// Outside the try, so ads are set up even when the config fails.
		runOnUiThread(returnResAds);
	}
	/**
	 * Called from onResume. If AdLibrary.otherAppsFreqSet is true, the flag is cleared and the
	 * in-memory otherAppsFreqOn is kept for this pass instead of being reloaded from the store.
	 */
	private void readFromPrefs() {
		try{
		    SharedPreferences settings = getSharedPreferences("zenrarel", 0);
		    if(!AdLibrary.otherAppsFreqSet)
		    	AdLibrary.otherAppsFreqOn = settings.getBoolean("otherAppsFreqOn", true);
		    else
		    	AdLibrary.otherAppsFreqSet = false;
		    otherAppsFreqLast = settings.getInt("otherAppsFreqLast", 0);
		}catch(Exception e){}		
	}
	/**
	 * Builds the category list from the asset file names. For "Animals.txt" and "Teams.txt" it
	 * stores "Animals\Teams" under "CategoryName".
	 */
	private void setPreferenceData() {
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("category");
		} catch (IOException e) {
			Log.e("tag", e.getMessage());
		}
		String CATEGORY[] = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			// split takes a regex, so the dot is escaped; "Teams.txt" gives "Teams".
			CATEGORY[i] = files[i].split("\\.")[0];
		}

		String categoryNames = null;
		for (int pos = 0; pos < CATEGORY.length; pos++) {

			if (categoryNames == null) {
				categoryNames = CATEGORY[0];
			} else {
				// The Java literal "\\" is a single backslash separator.
				categoryNames += "\\" + CATEGORY[pos];
			}
		}
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("CategoryName", categoryNames);
		editor.commit();
	}

	/**
	 * Called from onStart, so the values are reloaded each time the screen becomes visible again,
	 * for example after Settings closes. The category list is built only while none is stored.
	 */
	private void getPreferenceData() {
		isSoundDisabled_ = settings.getBoolean("SoundDisabled", false);
		category_ = settings.getString("CategoryName", null);
		PlayerName = settings.getString("PlayerName", null);

		if (category_ == null) {
			setPreferenceData();
		}

	}

	/**
	 * Stays silent when "SoundDisabled" was true at the last onStart.
	 */
	private void playAudio(int audioId) {
		if (!isSoundDisabled_) 
			audioPlayer.playAudio(getBaseContext(), audioId);
	}

	/**
	 * Restores the unselected art that the Play, Settings and Scores click handlers replaced.
	 */
	protected void resetImageResources() {
		btnPlayGame_.setBackgroundResource(R.drawable.play_game);
		btnSettings_.setBackgroundResource(R.drawable.settings);
		btnScores_.setBackgroundResource(R.drawable.scores);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	   
	    // Moves the shared banner from PlayGame's layout into this one; each step has its own try,
	    // so a failed removal still allows the add.
	    if(adlayout != null){
			try {
				PlayGame.adlayout.removeView(adBannerView);
			} catch (Exception e) {}
			try {
				adlayout.addView(adBannerView);
			} catch (Exception e) {
				Log.w("AdLibrary","Error while removing the view");
			}
	    	
	    }
	    resetImageResources();
	    readFromPrefs();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Detaches the banner so PlayGame can attach it.
		if (adlayout != null) {
			try {
				adlayout.removeView(adBannerView);
				Log.w("Ad Library","removed the view");
			} catch (Exception e) {
				Log.w("Ad Library","Exception while removing the view");
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Starts the Flurry session that onStop ends.
		FlurryAgent.onStartSession(this, FLURRY_ID);
		// load up the preference settings
		getPreferenceData();
	}
	
    private void logFlurryEvent(String strEventName_) { 
		FlurryAgent.onEvent(strEventName_, null);	
    }
    
	/**
	 * Saves otherAppsFreqOn and advances the launch counter. With otherAppsFreq 5, a counter of 5
	 * becomes 6, which is over 5, so 0 is stored.
	 */
	@Override
	public void onStop() 
	{		
		super.onStop();
		SharedPreferences settings = getSharedPreferences("zenrarel", 0);
		Editor editor = settings.edit();
		editor.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
		otherAppsFreqLast++;
		if(otherAppsFreqLast > AdLibrary.otherAppsFreq)
			otherAppsFreqLast = 0;
		editor.putInt("otherAppsFreqLast", otherAppsFreqLast);
		editor.commit();
		FlurryAgent.onEndSession(this);
		// Releases the players that playAudio and playAudioLooping used.
		audioPlayer.releaseMediaPlayers();
	}

 
	private Runnable uploadScores;
    /**
     * Runs on the UI thread after uploadScores. Any reply other than "Successful", including the
     * empty string left when offline, shows an alert but still opens the leaderboard.
     */
    private Runnable returnResScores = new Runnable() { 
    	@Override
    	public void run() { 
         if (!"Successful".equals(responseString)){
            showAlert("No internet connection. Scores could not be uploaded.");
            navigateLeaderBoard();
         }else {
        	 shouldUploadFirst = false;
        	 navigateLeaderBoard();
         }
         // The dialog is dismissed after the leaderboard activity has been started.
         mProgressDialogScores.dismiss();
    	} 
    }; 
	/**
	 * Starts the upload thread, then shows the progress dialog that returnResScores dismisses.
	 */
	private void showProcessingScores() {
		uploadScores = new Runnable() {
			
			@Override
			public void run() 
			{
				uploadScores();
			}			
		};
		Thread thread = new Thread(null, uploadScores, "MagentoBackground");
        thread.start();    		
        mProgressDialogScores = ProgressDialog.show(this, "Please wait...", "Uploading scores ...", true);		
	}

	/**
	 * Written by the upload thread and read by returnResScores; it is reset to "" first so that an
	 * offline run counts as a failure.
	 */
	private String responseString = "";

	/**
	 * Runs on a worker thread and uploads the name and total read at click time, with the device
	 * id or "EMULATOR" when none is available.
	 */
	private void uploadScores() {
		String uuid = android.provider.Settings.Secure.getString(getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		if (uuid == null)
			uuid = "EMULATOR";
		responseString = "";

		if ( Global.isNetworkConnected(this) ) { 
			responseString = ScoreUploader.uploadScores(PlayerName, total_scores, uuid);
		}
		runOnUiThread(returnResScores);
	}

	/**
	 * Passes the player name and the total as a string in the "username" and "curr_credit" extras.
	 */
	private void navigateLeaderBoard() {
		Intent intentLeaderboard = new Intent(Home.this,
				Leaderboard.class);
		intentLeaderboard.putExtra("username", PlayerName);
		intentLeaderboard.putExtra("curr_credit", String.valueOf(total_scores));
		startActivity(intentLeaderboard);
	}

	/**
	 * Shows a one-button alert; its Ok button restores the Scores button art, since this alert is
	 * used on the scores path.
	 */
	protected void showAlert(String msg_) { 
		AlertDialog alert = new AlertDialog.Builder(this) 
         .setIcon(R.drawable.icon) 
         .setTitle("   Word Search Soccer") 
         .setMessage(msg_)
         .setPositiveButton("Ok", new DialogInterface.OnClickListener() {             
	          @Override
	          public void onClick(DialogInterface dialog, int whichButton) {
	          btnScores_.setBackgroundResource(R.drawable.scores);
	        }})
         .create();

         if (isPro)
		        alert.setTitle("   Word Search Soccer");
	        else
	    	    alert.setTitle("   Word Search Soccer");
		        alert.show(); 
     } 
	/**
	 * Called on the config thread after both buy URLs have been parsed; it opens Notification2.
	 */
	private void buynow()
	{
		final Intent intent = new Intent(this,Notification2.class);
	    startActivity(intent);
	}
	private void playAudioLooping(int audioId,boolean Looping) 
	{
		if (!isSoundDisabled_) 
			audioPlayer.playAudioLooping(getBaseContext(), audioId,Looping);
	}
	/**
	 * Passes looping false to the same AudioPlayer call for the given sound; unlike the play path,
	 * it runs even when sound is disabled.
	 */
	private void stopAudioLooping(int audioId)
	{
			audioPlayer.playAudioLooping(getBaseContext(), audioId,false);
	}
}
