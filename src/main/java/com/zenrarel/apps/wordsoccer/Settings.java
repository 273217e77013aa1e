/*
 * Shows the settings screen where the player picks difficulty, sound, player name and word
 * category, and keeps these choices in the "WordPref" shared preferences. onCreate chooses a
 * layout by screen height, loads the saved values into fields through getPreferenceData, then
 * wires the buttons and the category list. Difficulty and category choices stay in fields until
 * savePreferenceData runs in onStop, while the sound toggle saves at once. Pressing Enter in the
 * name field starts a background thread that checks the name through ScoreUploader, and the reply
 * is handled back on the UI thread by returnRes. The shared banner from Home is attached in
 * onResume and detached in onPause, and a Flurry session runs from onStart to onStop.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import org.json.JSONObject;

public class Settings extends ListActivity
{
	
	/**
	 * Name of the preference file that both savePreferenceData and getPreferenceData open; mode 0
	 * is private to the app.
	 */
	public static final String PREFS_NAME="WordPref";	
	private SharedPreferences settings_;
	private boolean isNetworkAvailable_;
	//Difficulty button
	private Button btnEasy_;
	private Button btnHard_;
	private ImageButton btnMoreApps;
	//Help button
	private Button btnHelp_;
	//BackButton
	private Button btnBack_;
	private Button btnSound_;
	/**
	 * Static, so the sound choice is shared by every Settings instance for the life of the
	 * process; playAudio reads it before each sound.
	 */
	private static boolean isSoundDisabled_;
	EditText editPlayerName_;
	private LinearLayout adlayout;
	private boolean isEasyLevel_;
	//audio
	private AudioPlayer audioPlayer;
	/**
	 * Event names passed to Flurry through logFlurryEvent.
	 */
	private String PersonalBfly="New Personal Best";
	private String Settingsfly="Settings View";
	private String Helpfly="Help View";
	private String LeaderRegionalfly="Leaderboard - Regional";
	private String LeaderGlobalfly="Leaderboard - Global";
	private String LeaderBfly="Leader Board";
	private String NewGamefly="New Game";
	private String ShareFBfly="Share FB Click";
	private String ShareTwitterfly="Share Twitter Click";
	private String soundOFF="Sound Off";
	private String soundON="Sound On";
	private String Difficultyfly="Difficulty - Hard";
	private String Infofly="Info Pressed";
	private String Infoviewfly="Info view";
	private String Interruptedfly="Game Interrupted";
	public static String configFile;
	/**
	 * Filled from the stored "CategoryName" string; stays null when none was stored, and then no
	 * category list is set up.
	 */
	String[] categoryNames_=null;
	private static TextView tvTopper;
	private ProgressDialog mProgressDialogName;
	/**
	 * Index into categoryNames_ of the chosen category; the adapter highlights this row and
	 * savePreferenceData stores its name.
	 */
	private int selectedPos_=0;
	public Context mContext;
	private Activity mContextGeneric;
	private TextView category_txt;
	TextView categoryseltxt;
	private ListView listView_;
	Typeface font1,font2,font3;	
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	private static final boolean ENABLE_FLURRY_EVENTS = true;
	/*Managing flurry events*/
	private void logFlurryEvent(String strEventName_) {
		
		FlurryAgent.onEvent(strEventName_, null);
	}
	
	//View for advert
	View adBannerView;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
  	  	int mainheight = display.getHeight();
  	  	int mainwidth = display.getWidth();
  	  	// A 600-pixel-high screen first loads settings1 and is then switched to settings2 by the
  	  	// second check; 540 keeps settings1, and 480 gets settings.
  	  	if(mainheight > 500){
  	  	setContentView(R.layout.settings1);
  	  	}else{
  	  	setContentView(R.layout.settings);	
  	  	}
  	  	if(mainheight>560){
  	  		setContentView(R.layout.settings2);
  	  	}
        
        btnEasy_=(Button)findViewById(R.id.btnEasy);
        btnHard_=(Button)findViewById(R.id.btnHard);
        btnHelp_=(Button)findViewById(R.id.btnHelp);
        btnBack_=(Button)findViewById(R.id.btnBack);
        btnSound_=(Button)findViewById(R.id.btnSound);
        editPlayerName_=(EditText)findViewById(R.id.playerName);
        categoryseltxt = (TextView)findViewById(R.id.categoryselectedname);
        // Person-name input with a Send action on the soft keyboard.
        editPlayerName_.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        editPlayerName_.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editPlayerName_.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
            	if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        	
                        	InputMethodManager imm = (InputMethodManager)getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                        	// The soft keyboard is hidden before the check runs or a notification
                        	// screen opens.
                        	if (imm.isActive()) {
                        	    imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
                        	}
                        	// A non-empty name starts the server check; an empty one opens the
                        	// Notification1 screen instead.
                        	if(editPlayerName_.getText().length() != 0){
                        		showProcessingName(editPlayerName_.getText().toString());
                        		System.out.println("the players name entered is --- >> "+editPlayerName_.getText().toString());
                        	}else{
                        		showEmptyName();
                        	}
                        	
                            // Returning false leaves the Enter event unconsumed, so the field's
                            // own handling still runs.
                            return false;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        
        category_txt=(TextView)findViewById(R.id.categorytxt);
        font1 = Typeface.createFromAsset(getAssets(),"fonts/LCD-BOLD.TTF");
        font2 = Typeface.createFromAsset(getAssets(),"fonts/LCD-N___.TTF");
        category_txt.setTypeface(font1);
        categoryseltxt.setTypeface(font2);
        
        // Same height threshold as the layout choice, so only the larger layouts get the extra top
        // padding.
        if(mainheight > 500){
        FrameLayout fl = (FrameLayout)findViewById(R.id.settingFrame);
        
        fl.setPadding(0, 10, 0, 0);
        }
        
        // Preferences must be loaded before the sound button image and the category list are set,
        // because both read fields that getPreferenceData fills.
        settings_=getSharedPreferences(PREFS_NAME,0);
        isNetworkAvailable_=false;
        getPreferenceData();

        if(isSoundDisabled_)
        	btnSound_.setBackgroundResource(R.drawable.sound_off);
        else
        	btnSound_.setBackgroundResource(R.drawable.sound_on);

        // Without stored categories the list gets no adapter, and categoryNames_[selectedPos_] is
        // never read here.
        if(categoryNames_!=null && categoryNames_.length>0){
        setListAdapter(new CategoryAdapter(this));
        // Placing the row before the chosen one at the top shows the chosen row one line down;
        // with selectedPos_ 5, row 4 is at the top.
        this.getListView().setSelection(selectedPos_-1);
        listView_=getListView();
        categoryseltxt.setText(""+categoryNames_[selectedPos_]);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() 
       {

			public void onItemClick(AdapterView<?> adapterview, View view, int position,
					long id) {
				selectedPos_=position;
				// A fresh adapter is set so getView redraws every row and moves the highlight to
				// the newly chosen position.
				setListAdapter(new CategoryAdapter(Settings.this));
				Settings.this.getListView().setSelection(selectedPos_-1);
				categoryseltxt.setText(""+categoryNames_[selectedPos_]);
			}
           });
        }
        audioPlayer=new AudioPlayer();
        if(isEasyLevel_){
        	btnEasy_.setBackgroundResource(R.drawable.easy_sel);
        	btnHard_.setBackgroundResource(R.drawable.hard);
        }
        else{
        	btnEasy_.setBackgroundResource(R.drawable.easy);
        	btnHard_.setBackgroundResource(R.drawable.hard_sel);
        }
        // Returning false lets the click listener below still receive the tap after the pressed
        // image is shown.
        btnBack_.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnBack_.setBackgroundResource(R.drawable.bck_btn_sel);
					
				}
				if(event.getAction() == MotionEvent.ACTION_UP)
					btnBack_.setBackgroundResource(R.drawable.bck_btn);
				return false;
			}

		});
        // Returns RESULT_OK with an empty intent to the caller and closes the screen; the
        // preferences are then saved in onStop.
        btnBack_.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				playAudio(R.raw.swoosh);
				Intent intent=new Intent();
				Settings.this.setResult(RESULT_OK, intent);
				Settings.this.finish();
			}
        });
        
        // Only the field and button images change here; the level reaches the preferences when
        // savePreferenceData runs in onStop.
        btnEasy_.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				btnEasy_.setBackgroundResource(R.drawable.easy_sel);
				btnHard_.setBackgroundResource(R.drawable.hard);
				isEasyLevel_=true;
			}
        });
        
        btnHard_.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				btnEasy_.setBackgroundResource(R.drawable.easy);
				btnHard_.setBackgroundResource(R.drawable.hard_sel);
				isEasyLevel_=false;
			}
        });
        btnHelp_.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnHelp_.setBackgroundResource(R.drawable.help_btn_sel);
					
				}
				if(event.getAction() == MotionEvent.ACTION_UP)
					btnHelp_.setBackgroundResource(R.drawable.help_btn);
				return false;
			}

		});
        btnHelp_.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				playAudio(R.raw.swoosh);
				Intent intentHelp=new Intent(Settings.this,Help.class);
				startActivity(intentHelp);	
			}
		});
        
        // Flips the shared flag, swaps the image, logs the matching Flurry event and saves all
        // preferences at once.
        btnSound_.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				if(isSoundDisabled_){
					isSoundDisabled_=false;
					btnSound_.setBackgroundResource(R.drawable.sound_on);
					logFlurryEvent(soundON);
				}
				else{
					isSoundDisabled_=true;
					btnSound_.setBackgroundResource(R.drawable.sound_off);
					logFlurryEvent(soundOFF);
				}
				savePreferenceData();
			}
        });
        
    }
    
    public void setupAd(){
    	
    	adlayout = (LinearLayout) findViewById(R.id.layout_ad);
    	

    	// Pro users get no banner; a layout without layout_ad also gets none.
    	if(!Home.isPro){
    		if(adlayout != null){
                adlayout.addView(Home.adBannerView);
            }
    		}
    }
    
    private void showConnectionFailed() {
    	Intent intent=new Intent(Settings.this,Notification.class);
    	startActivity(intent);
    }
private void showEmptyName() {
    	Intent intent=new Intent(Settings.this,Notification1.class);
    	startActivity(intent);
    }
    
    private void showNameTaken() {
    	Intent intent=new Intent(Settings.this,Notification3.class);
    	startActivity(intent);
    }
    
    
    protected void onResume() {
    	super.onResume();
    	
	try{
		// The banner view can have only one parent, so it is taken out of the game screen's layout
		// before setupAd adds it here; any exception from that step is ignored.
		PlayGame.adlayout.removeAllViews();
		
	   }
	catch(Exception e ){
	}
    	
    	setupAd();
       
       
       }
    
    protected void onPause() {
        super.onPause();
        
        
        
        // Detaching the banner on pause leaves it free for the next screen to attach.
        if(adlayout!=null){

        	adlayout.removeView(Home.adBannerView);    

        }
       
       
    }
    
    @Override
	public void onStart() {
		super.onStart();				
		FlurryAgent.onStartSession(this, FLURRY_ID);
		
	}
    
    @Override
	public void onStop() {
		super.onStop();
		/*Releasing prev instances of audioPlayer*/
		audioPlayer.releaseMediaPlayers();
		FlurryAgent.onEndSession(this);
		savePreferenceData();
	}
    
    /*Handles EditText processing and sync with Server*/
    private Runnable uploadName;
	private String responseString="";
	private Runnable returnRes = new Runnable() 
	{
		public void run() 
		{
			// An empty or unreadable reply opens the Notification screen. Otherwise a suggestion
			// other than "N" replaces the typed name and opens Notification3, and "N" leaves the
			// name as typed.
			if(!"".equals(responseString))
			{
				try
				{
					
					JSONObject json = new JSONObject(responseString);
					username_suggested=json.getString("suggestion");
					
					if(!"N".equals(username_suggested))
					{
						editPlayerName_.setText(username_suggested);
						showNameTaken();
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
					showConnectionFailed();
				} 
			}
			else
			{
				showConnectionFailed();
			}
			// The progress dialog from showProcessingName is dismissed on every path, after any
			// notification screen is opened.
			mProgressDialogName.dismiss();
		}
	};
	private Runnable runnableGetConfig;
	String username_suggested;
    /**
     * Writes DiffLevel, SelectedCategory, SoundDisabled and, when the field is not empty,
     * PlayerName, then commits synchronously.
     */
    private void savePreferenceData(){
    	SharedPreferences settings=getSharedPreferences(PREFS_NAME,0);
    	SharedPreferences.Editor editor=settings.edit();
	    	editor.putBoolean("DiffLevel", isEasyLevel_);
	    	// Only the hard level logs the difficulty event, and it is logged on each save while
	    	// hard is set.
	    	if(isEasyLevel_!=true)
	    	{
	    		logFlurryEvent(this.Difficultyfly);
	    	}
	    	System.out.println("Saving pref data ----- >"+selectedPos_);
	    	// With no category list loaded, no selected category is stored.
	    	String selCategory=categoryNames_==null?null:categoryNames_[selectedPos_];
	    	editor.putString("SelectedCategory", selCategory);
	    	editor.putBoolean("SoundDisabled", isSoundDisabled_);
	    	// A blank field leaves the previously stored PlayerName in place.
	    	if(editPlayerName_!=null && editPlayerName_.getText().length()>0)
	    	    editor.putString("PlayerName", editPlayerName_.getText().toString());
    	editor.commit();
    	System.out.println("-------------------PlayerName------------->>"+settings.getString("PlayerName", "aaaa"));
    }
    private void playAudio(int audioId)
    {
    	if(!isSoundDisabled_)
    	{
    		audioPlayer.playAudio(getBaseContext(), audioId);
    	}
    	
    }
   
    /**
     * Reads the stored values into fields; onCreate must call it after editPlayerName_ is found,
     * because it sets that field's text.
     */
    private void getPreferenceData(){
    	String playerName=settings_.getString("PlayerName", null);
    	if(playerName!=null)
    		editPlayerName_.setText(playerName);
    	// With nothing stored, the level defaults to easy and sound to on.
    	isEasyLevel_=settings_.getBoolean("DiffLevel", true);
    	isSoundDisabled_=settings_.getBoolean("SoundDisabled", false);
    	String category=settings_.getString("CategoryName", null);
    	
    	if(category!=null)
    		categoryNames_=category.split("\\\\");
    	String selCategory=settings_.getString("SelectedCategory", null);
    	if(selCategory!=null)
    	{
    		// Looks for the stored name by exact match; when none matches, selectedPos_ keeps its
    		// value, which starts at 0.
    		int i=0;
    		while(i<=categoryNames_.length-1)
    		{
    			if(categoryNames_[i].equals(selCategory))
    			{
    				selectedPos_= i;
    				break;
    			}
    				
    			i++;
    		}
    	}
    	else
    		selectedPos_=0;
    	
    }
    /*Managing ProgressDialog*/
    private void showProcessingName(String paraUsername){
    	final String username_=paraUsername;
		uploadName = new Runnable(){
        	
	        public void run() {
	        	uploadUserName(username_);
	        }
		};
       
		{
			// The check runs on a new thread so the network call does not block the UI thread; the
			// indeterminate dialog is shown right after the thread starts.
			Thread thread =  new Thread(null, uploadName, "MagentoBackground");
	        thread.start();
	        mProgressDialogName=ProgressDialog.show(this, "Please wait...","Checking Playername ...", true);
		}
        
	}
    private void uploadUserName(String paraUsername) {
		
    	// The device's Android ID identifies the player to the server; "EMULATOR" is sent when it
    	// is null.
    	String uuid = android.provider.Settings.Secure.getString(getBaseContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID); 
		if (uuid == null)
	    	uuid = "EMULATOR";

		responseString = ScoreUploader.checkUserNameUniqueness(paraUsername, uuid);
		// The reply is stored in responseString and handled by returnRes on the UI thread, since
		// that code changes views and starts activities.
		Settings.this.runOnUiThread(returnRes);
	}
    
    /**
     * Builds the category rows from categoryNames_; the constructor also sets the activity's
     * mContext and font3 fields.
     */
    private class CategoryAdapter extends BaseAdapter
    {
		public CategoryAdapter(Context ctx)
		{
			mContext=ctx;
			
			font3 = Typeface.createFromAsset(getAssets(),"fonts/LCD-N___.TTF");
		}
		
		public int getCount() 
		{
			return categoryNames_.length;
		}
		
		public Object getItem(int position) 
		{
			// The item is just its position; click handling reads names from categoryNames_
			// directly.
			return position;
		}
	
		public long getItemId(int position) 
		{
			return position;
		}
	
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// A new row is inflated on every call instead of reusing convertView.
			LayoutInflater li=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v=li.inflate(R.layout.list_item_categories, null);
			
			/*Categories*/
			TextView tt1=(TextView)v.findViewById(R.id.text1);
			tt1.setText(categoryNames_[position]);
			tt1.setTypeface(font3);
			tt1.setTextColor(Color.parseColor("#FFC200"));
			tt1.setTextSize(18f);
			
			// The row at selectedPos_ gets the second text color in place of the default one.
			if(position==selectedPos_)
				tt1.setTextColor(Color.parseColor("#00A80C"));
			return v;
		}
	}
}
