/*
 * Reads the player's saved statistics from the "WordPref" preferences, formats them as text and
 * shows them as a six-row list of label and value pairs. The layout is picked by screen height. A
 * banner view shared through Home is attached on every resume and detached on every pause. Done
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PresonalScoreView extends ListActivity {
	
	private static final boolean ENABLE_FLURRY_EVENTS =true;
	
	public Context mContext;
	private Activity mContextGeneric;
	
	private ImageButton btnMoreApps;
	private Button mDone_;
	/**
	 * Row labels; the label at index i is paired with the value at mStrings1[i], so both arrays
	 * must keep the same length and order.
	 */
	private String[] mStrings = { "Games Played", "Your Score", "Personal Best", "Words Found", "Board Complete","Time Bonus" };
	/**
	 * Holds the six formatted values, filled in onCreate before the adapter is set.
	 */
	private String[] mStrings1;
	private Runnable runnableGetConfig;

	String val1;
	String val2;
	String val3;
	String val4;
	String val5;
	String val6;
	
	Typeface font1,font1_new,font2_new;
	SharedPreferences Score;
	
	int height;
	
	public static final String PREFS_NAME = "WordPref";
	
	public static String configFile;
	
	private static TextView tvTopper;
	
	View adBannerView;
	private static LinearLayout adlayout;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// Height in pixels, used only to choose the layout below.
		height = display.getHeight();
		
		mContext = this;
		font1 = Typeface.createFromAsset(getAssets(), "fonts/Erasdemi.TTF");
		font1_new = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Cond.ttf");
		font2_new = Typeface.createFromAsset(getAssets(), "fonts/LCD-N___.TTF");
		
		mStrings1 = new String[6];
		
		// Every height falls into exactly one branch: for example, 480 selects
		// score_personal_view, 540 selects score_personal_view1 and 800 selects
		// score_personal_view2.
		if(height<=500)
		{
		setContentView(R.layout.score_personal_view);
		}
		else if(height>500 && height<=560)
		{
			setContentView(R.layout.score_personal_view1);
		}
		else if(height > 560)
		{
			setContentView(R.layout.score_personal_view2);
		}
		
		mDone_ = (Button) findViewById(R.id.done);
		
		mDone_.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Perform action on click
				
				Intent mIntent = new Intent();
				// Lets the caller's onActivityResult see RESULT_OK with an empty intent.
				setResult(RESULT_OK, mIntent);
				
				finish();
				

			}    
		});
		
		mDone_.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					mDone_.setBackgroundResource(R.drawable.done_btn_sel);			
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					mDone_.setBackgroundResource(R.drawable.done_btn);
				}
				return false;
			}

		});
		
		// Mode 0 is MODE_PRIVATE; each key read below falls back to 0 when it has never been
		// saved.
		Score = getSharedPreferences(PREFS_NAME, 0);
		
		mStrings1[0] = (""+Score.getInt("GamesPlayed", 0));
		mStrings1[1] = (""+Score.getInt("TotalScore", 0));
		
		// Seconds below ten are zero-padded: 3 minutes and 7 seconds shows as "3:07", while 42
		// seconds shows as "3:42". With no saved record, the value is "0:00".
		if(Score.getInt("PersonalBestSec", 0)<10)
			mStrings1[2] = ""+Score.getInt("PersonalBestMin", 0) +":0" +Score.getInt("PersonalBestSec", 0);
		else
			mStrings1[2] = ""+Score.getInt("PersonalBestMin", 0) +":" +Score.getInt("PersonalBestSec", 0);
		
		mStrings1[3] = (""+Score.getInt("WordsFound", 0));
		mStrings1[4] = (""+Score.getInt("BoardComplete", 0));
		mStrings1[5] = (""+Score.getInt("TimeBonus", 0));
		
		System.out.println(val1+"---------------SCORES THING -------------");
		setListAdapter(new ScoreAdapter(mContext, mStrings));
		getListView().setTextFilterEnabled(true);
		
	}
	
/**
 * A view can have only one parent and addView throws if the shared banner still has one, so this
 * relies on onPause having removed it. Pro users and layouts without layout_ad get no banner.
 */
public  void setupAd()
    {
        adlayout = (LinearLayout)findViewById(R.id.layout_ad);
        if((!Home.isPro)&&(adlayout!=null)){
          	adlayout.addView(Home.adBannerView);
        }
    	
    	
    }
    
    @Override    
    public void onPause(){    
        super.onPause();
        // The null check covers layouts that have no ad container; any error during removal is
        // logged instead of being thrown.
        if(adlayout!=null){
        try{
        	System.out.println("*********************Exception while removing view");
        	adlayout.removeView(Home.adBannerView);
        }catch(Exception e){
        	Log.e("Ad Library_PersonalScore", "Exception while removing view");
        }
        }
    }

    @Override    
    public void onResume(){    
        super.onResume();
        // Re-adds the banner on every resume, pairing with its removal in onPause.
        setupAd();
    }
    
    /**
     * Each row shows mStrings[position] as the label and mStrings1[position] as the value; the
     * item and id for a row are both its position.
     */
    private class ScoreAdapter extends BaseAdapter {
		int i = 0;
		private String[] items;

		public ScoreAdapter(final Context context, final String[] items) {
			mContext = context;
			this.items = items;

		}

		/**
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */

		public View getView(final int position, final View convertView,
				final ViewGroup parent) {

			// A new row is inflated on every call and convertView is ignored, so no rows are
			// recycled.
			final View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.list_item_personalscore, null);
			final TextView tt1 = (TextView) v.findViewById(R.id.text1);
			final TextView tt2 = (TextView) v.findViewById(R.id.text2);
			
			tt1.setTypeface(font1_new);
			// Values are drawn in yellow in the LCD-style font, while labels use the condensed
			// font.
			tt2.setTextColor(Color.parseColor("#E0D500"));
			tt2.setTypeface(font2_new);
			tt1.setText(mStrings[position]);
			tt2.setText(mStrings1[position]);

			
			return v;

		}

		/**
		 * @see android.widget.ListAdapter#getCount()
		 */

		public int getCount() {
			// The row count comes from the label array, so mStrings1 must hold at least that many
			// entries.
			return mStrings.length;
		}

		/**
		 * @see android.widget.ListAdapter#getItem(int)
		 */

		public Object getItem(final int position) {
			return position;
		}

		/**
		 * @see android.widget.ListAdapter#getItemId(int)
		 */

		public long getItemId(final int position) {
			return position;
		}

	}
}
