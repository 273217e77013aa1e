/*
 * Loads one of two score boards, global or local, into a list and shows the player's rank over the
 * total. onCreate reads the board codes and player details from the intent, wires the Done, Global
 * and Local buttons, sizes the list and then loads the global board. A load starts getScores on a
 * background thread behind a progress dialog. getScores fetches from the server when that board
 * has no saved copy yet, and otherwise falls back to the last response saved in a private file. It
 * then parses the JSON into m_scores, sorts it, gives tied scores the same position and saves
 * fresh responses. It finally posts returnRes, which fills the list or shows an error and always
 * dismisses the dialog. onResume and onPause attach and detach the shared ad banner, and onStart
 * and onStop bracket a Flurry session.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardView extends ListActivity {
    /**
     * Replaced as a whole by the background load; null or empty tells returnRes that the load
     * failed.
     */
    private ArrayList<LeaderBoardScores> m_scores;
    /**
     * Player's rank and board size from the response, shown as "rank / count".
     */
    private String rank_,count_;
    private ScoreAdapter m_adapter;
    private Runnable viewScores;
    private Button mDone_;
    private ImageButton btnMoreApps;
    /**
     * Shown by each showProcessing call and dismissed at the end of returnRes.
     */
    private ProgressDialog m_ProgressDialog = null;
    public Context mContext;
    private Activity mContextGeneric;
    /**
     * 0 means the global board and 1 the local board; a click on the board already shown is
     * ignored.
     */
    private int selectedTab;

    private String LeaderBfly="Leader Board";
    private String LeaderGlobalfly = "Leaderboard - Global";
    private String LeaderRegionalfly = "Leaderboard - Regional";

    /**
     * Overwritten in onCreate from the "GLOBAL" and "LOCAL" extras; getScores compares its
     * argument with these fields by reference, which holds only because the fields themselves are
     * passed in.
     */
    public String GLOBAL_TOP_X_SCORES ="0", LOCAL_TOP_X_SCORES="1";
    private static TextView rankView,tvTopper;
    private Button mGlobalLeaders_, mLocalLeaders_;
    private final int REQUEST_USERNAME = 0;

    private int otherAppsFreqLast;
    /**
     * Set once a fresh server response for that board is saved; later loads of that board then
     * read the file instead of the network while this activity lives.
     */
    private boolean mGlobalLeadersCached_=false, mLocalLeadersCached_=false;

    private String username;
    private String curr_credit;
    /**
     * Static so the static setAdLayoutVisibility can reach it.
     */
    private static LinearLayout adlayout;

    View adBannerView;
    private Runnable runnableGetConfig;
    private Runnable getZenrarelAd;
    public static String configFile;


    /**
     * Results from other activities are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        mContext = LeaderboardView.this;

        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        username = getIntent().getStringExtra("username");
        curr_credit = getIntent().getStringExtra("curr_credit");

        // Leaderboard sends "1" and "2" here, so global requests use "1" instead of the default
        // "0".
        GLOBAL_TOP_X_SCORES = getIntent().getStringExtra("GLOBAL");
        LOCAL_TOP_X_SCORES = getIntent().getStringExtra("LOCAL");


        setContentView(R.layout.score_leaderboard_view);
        rankView = (TextView) findViewById(R.id.rank);
        rankView.setText("-");

        mDone_ = (Button) findViewById(R.id.done);

        // Clears the game's pause flag and closes this screen with RESULT_OK.
        mDone_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayGame.Ispause = false;
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        mGlobalLeaders_ = (Button) findViewById(R.id.global);
        mGlobalLeaders_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs and reloads only when switching boards, so repeated taps don't start extra
                // downloads.
                if(selectedTab!=0){
                    logFlurryEvent(LeaderGlobalfly);
                    selectedTab=0;
                    showProcessingGlobal();
                }
            }
        });
        // On press, swaps the two button backgrounds to mark which board is chosen; returning
        // false lets the click listener still fire.
        mGlobalLeaders_.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v,MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mGlobalLeaders_.setBackgroundResource(R.drawable.btn_default_pressed);
                    mLocalLeaders_.setBackgroundResource(R.drawable.btn_default_normal);
                }
                else if((event.getAction() == MotionEvent.ACTION_UP)){}
                return false;
            }

        });

        mLocalLeaders_ = (Button) findViewById(R.id.local);

        mLocalLeaders_.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v,MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    mGlobalLeaders_.setBackgroundResource(R.drawable.btn_default_normal);
                    mLocalLeaders_.setBackgroundResource(R.drawable.btn_default_pressed);
                }
                else if((event.getAction() == MotionEvent.ACTION_UP)){}
                return false;
            }

        });

        mLocalLeaders_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedTab!=1){
                    logFlurryEvent(LeaderRegionalfly);
                    selectedTab=1;
                    showProcessingLocal();
                }
            }
        });

        LinearLayout layout1 = (LinearLayout) findViewById(R.id.layout_main);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int height = display.getHeight();
        int width = display.getWidth();

        ListView lv = getListView();
        ViewGroup.LayoutParams params1 = lv.getLayoutParams();

        // Scale the list height to the screen height
        if(height<500)
            params1.height = (height*215/480) + 42;
        else
            params1.height = (height*215/480) + 73;
        // Taller screens override the branch above, so 500 to 560 uses +73 and above 560 uses +92;
        // e.g. 800 gives 800*215/480 = 358 (integer division) + 92 = 450, and 480 gives 215 + 42 =
        // 257.
        if(height>560)
            params1.height = (height*215/480) + 92;

        lv.requestLayout();

        // An empty adapter is set first so the list exists before the first load ends.
        m_scores = new ArrayList<LeaderBoardScores>();
        m_adapter = new ScoreAdapter(this, m_scores);
        setListAdapter(m_adapter);
        // Starts on the global board with its button drawn as pressed, matching selectedTab.
        selectedTab=0;
        mGlobalLeaders_.setBackgroundResource(R.drawable.btn_default_pressed);
        showProcessingGlobal();

    }

    /**
     * Empties the ad container and, for non-pro users, puts the shared Home.adBannerView into it;
     * onPause removes it, because an Android view can have only one parent at a time.
     */
    public void setupAd() {
        adlayout = (LinearLayout) findViewById(R.id.layout_ad);
        adlayout.removeAllViews();

        if (!Home.isPro) {
            if (adlayout != null) {
                adlayout.addView(Home.adBannerView);
            }
        }
    }

    /**
     * Does nothing until setupAd has found the layout; INVISIBLE keeps the banner's space in the
     * layout.
     */
    public static void setAdLayoutVisibility(boolean visibility_) {
        if (adlayout != null)
        adlayout.setVisibility(visibility_ ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Renders m_scores rows; the constructor also points the outer mContext at the given context.
     */
    private class ScoreAdapter extends BaseAdapter {
        private ArrayList<LeaderBoardScores> items;

        public ScoreAdapter(Context context, ArrayList<LeaderBoardScores> items) {
            LeaderboardView.this.mContext = context;
            this.items = items;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, so convertView is never reused.
            View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_item_leaderboard, null);
            LeaderBoardScores o = items.get(position);

            if (o != null) {
                TextView tt1 = (TextView) v.findViewById(R.id.text1);
                TextView tt2 = (TextView) v.findViewById(R.id.text2);
                TextView tt3 = (TextView) v.findViewById(R.id.text3);

                ImageView platform = (ImageView) v.findViewById(R.id.platform);

                /*Set the Medal for top scorers*/
                if(position>=0 && position<3){
                    tt1.setPadding(0, 0, 0, 0);
                    if(o.getPlayerPosition().equals("1")){
                        tt1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gold_medal, 0, 0, 0);
                    }
                    else if(o.getPlayerPosition().equals("2")){
                        tt1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.silver_medal, 0, 0, 0);
                    }
                    else if(o.getPlayerPosition().equals("3")){
                        tt1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bronze_medal, 0, 0, 0);
                    }
                }else{
                    if (tt1 != null) {
                        tt1.setText(o.getPlayerPosition());
                    }
                }
                if (tt2 != null) {
                    tt2.setText(o.getPlayerName());
                }
                if (tt3 != null) {
                    tt3.setText(o.getPlayerScore());
                }

                if (platform != null) {
                    // "I" shows the Apple icon and any other value the Android icon; getScores
                    // gives names without a platform suffix "I".
                    if(o.getPlayerPlatform().equals("I")){
                        platform.setImageResource(R.drawable.pt_apple);
                    } else {
                        platform.setImageResource(R.drawable.pt_android);
                    }
                }
            }
            return v;
        }

        @Override
        public int getCount() {
            return items.size();

        }

        @Override
        public Object getItem(int position) {
            // Returns the row index, not the score object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    private void showProcessingLocal() {

        // Each call builds a new runnable and a new thread for the chosen board.
        viewScores = new Runnable() {
            @Override
            public void run() {
                getScores(LOCAL_TOP_X_SCORES);
            }
        };

        Thread thread =  new Thread(null, viewScores, "MagentoBackground");
        thread.start();
        // Shown after the thread starts; returnRes reaches the UI thread through runOnUiThread and
        // runs only after this click handler returns, so the dialog is assigned before it is
        // dismissed.
        m_ProgressDialog = ProgressDialog.show(LeaderboardView.this, "Please wait...", "Retrieving Scores ...", true);
    }

    private void showProcessingGlobal() {

        viewScores = new Runnable() {
            @Override
            public void run() {
                getScores(GLOBAL_TOP_X_SCORES);
            }
        };


        Thread thread =  new Thread(null, viewScores, "MagentoBackground");
        thread.start();
        m_ProgressDialog = ProgressDialog.show(LeaderboardView.this, "Please wait...", "Retrieving Scores ...", true);
    }

    /**
     * Runs on the UI thread after every load and applies what getScores left in m_scores, rank_
     * and count_.
     */
    private Runnable returnRes = new Runnable() {

        @Override
        public void run() {
            if (m_scores != null && m_scores.size() > 0) {

                getListView().setVisibility(View.VISIBLE);

                if(rank_ != null && count_ != null){
                    // Trims a decimal count, e.g. "1234.0" becomes "1234"; the rank text changes
                    // only when both values are present.
                    if( count_.indexOf(".")>0 ){
                        count_  = count_.substring(0,count_.indexOf(".") );
                        rankView.setText(rank_ +" / " + count_);
                    }else {
                        rankView.setText(rank_ +" / " + count_);
                    }
                }

                // A new adapter is set because m_scores now points at a new list built by
                // getScores.
                m_adapter = new ScoreAdapter(LeaderboardView.this, m_scores);
                setListAdapter(m_adapter);

            }
            else {
                // Any failure ends up here, whether no network, no saved file or bad JSON; the
                // message always blames the connection, and the rank and list are cleared.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater
                        .inflate(
                                R.layout.alert_dialog_generic_ok,
                                (ViewGroup) findViewById(R.id.layout_root));

                builder.setIcon(R.drawable.icon);
                builder.setTitle("  WordQuest");
                TextView text = (TextView) layout.findViewById(R.id.message);
                text.setText("No internet connection. Scores could not be loaded.");

                builder.setView(layout);
                builder.setIcon(R.drawable.icon);
                builder.setCancelable(false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                rankView.setText("-");
                getListView().setVisibility(View.INVISIBLE);
            }
            m_ProgressDialog.dismiss();
        }
    };

    /**
     * Runs on the background thread; every path ends by posting returnRes, with m_scores null when
     * nothing could be loaded.
     */
    private void getScores(String top) {

        try {
            JSONObject json = null;

            String responseString_ = "";
            // The server is asked only for a board not yet cached and only when online; otherwise
            // responseString_ stays "" and the saved file is read.
            if (top == GLOBAL_TOP_X_SCORES && mGlobalLeadersCached_ == false || top == LOCAL_TOP_X_SCORES && mLocalLeadersCached_ == false) {
                boolean isConnected = Global.isNetworkConnected(this);
                if (isConnected) {
                    String uniqueId = Settings.Secure.getString(getBaseContext()
                            .getContentResolver(), Settings.Secure.ANDROID_ID);

                    // Gives the request a non-null device id when the secure id is missing.
                    if (uniqueId == null)
                        uniqueId = "EMULATOR";

                    // The board code, player name, credit and device id are sent together; a
                    // non-empty reply is parsed as the score JSON.
                    responseString_ = ScoreUploader.LoadLeaderBoard(top, username, curr_credit, uniqueId);
                }
            }

            if (!responseString_.equals("")) {
                json = new JSONObject(responseString_);
            }
            else {
                // Fall back to the cached scores file
                int BUFFER_SIZE = 2000;
                String str = "";
                char[] inputBuffer = new char[BUFFER_SIZE];

                try {
                    FileInputStream fIn = openFileInput("leaderboardhangman" + top + ".txt");
                    InputStreamReader isr = new InputStreamReader(fIn);

                    int charRead;
                    while ((charRead = isr.read(inputBuffer))>0) {
                        String readString = String.copyValueOf(inputBuffer, 0,
                                charRead);
                        str += readString;
                        inputBuffer = new char[BUFFER_SIZE];
                    }
                    fIn.close();
                    json = new JSONObject(str);
                } catch (Exception e) {

                    // A missing or unreadable file leaves json null, which also leads to m_scores
                    // being set to null below.
                    m_scores = null;
                }
            }

            if (json != null) {

                try{

                    // Rank and count are optional; if they are missing, the previous values stay.
                    rank_ = json.getString("rank");
                    count_ = json.getString("count");

                }catch (Exception e) {
                    System.out.println("reached catch!");
                }

                // "scores" maps player keys to scores, and toJSONArray returns the values in the
                // same order as names(), so index i pairs a name with its score.
                JSONObject json_scores = json.getJSONObject("scores");
                JSONArray nameArray = json_scores.names();
                JSONArray valArray = json_scores.toJSONArray(nameArray);

                if (valArray != null && nameArray != null) {
                    m_scores = new ArrayList<LeaderBoardScores>();

                    for (int i = 0; i < valArray.length(); i++) {
                        LeaderBoardScores lbsItem = new LeaderBoardScores();
                        lbsItem.setPlayerScore(valArray.getString(i));

                        // Names may carry the platform after ":::"
                        if(nameArray.getString(i).contains(":::")){
                            String platform = nameArray.getString(i).
                                    substring(nameArray.getString(i).indexOf(":::")+3,nameArray.getString(i).length());
                            lbsItem.setPlayerPlatform(platform);
                            lbsItem.setPlayerName(nameArray.getString(i).substring(0, nameArray.getString(i).indexOf(":::")));
                        }
                        else{
                            lbsItem.setPlayerPlatform("I");
                            lbsItem.setPlayerName(nameArray.getString(i));
                        }
                        m_scores.add(lbsItem);
                    }

                    ScoresComparator comparator = new ScoresComparator();
                    Collections.sort(m_scores, comparator);

                    // Equal scores share a position
                    int index=0;
                    int adjustIndex=0;
                    String prevScore="";
                    for(int i=0;i<m_scores.size();i++){
                        if(prevScore.equals(m_scores.get(i).getPlayerScore())) {
                            m_scores.get(i).setPlayerPosition(String.valueOf(index));
                            adjustIndex++;
                        }
                        else {
                            index++;
                            index = index+adjustIndex;
                            m_scores.get(i).setPlayerPosition(String.valueOf(index));
                            adjustIndex=0;
                        }
                        prevScore = m_scores.get(i).getPlayerScore();
                    }

                    // Only a fresh server response is written and marks its board cached; if the
                    // write fails, the flag stays false and the next load asks the server again.
                    if (!responseString_.equals("")){
                        try {
                            FileOutputStream fOut = openFileOutput("leaderboardhangman" + top + ".txt",
                                    MODE_WORLD_READABLE);

                            OutputStreamWriter osw = new OutputStreamWriter(fOut);
                            osw.write(responseString_);
                            osw.flush();
                            osw.close();

                            // Reference comparison against the field that was passed in picks
                            // which board flag to set.
                            if (top == GLOBAL_TOP_X_SCORES) {
                                mGlobalLeadersCached_ = true;
                            } else if (top == LOCAL_TOP_X_SCORES) {
                                mLocalLeadersCached_ = true;
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    m_scores = null;
                }
            } else {
                m_scores = null;
            }
        } catch (Exception e) {
            m_scores = null;
        }

        // Always posts the UI update, whatever the outcome, so the progress dialog is dismissed.
        runOnUiThread(returnRes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the shared banner each time the screen comes to the front.
        setupAd();
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adlayout!=null) {
            // Frees the shared banner so another screen can attach it.
            adlayout.removeView(Home.adBannerView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the analytics session and records a view of the leaderboard on every start.
        FlurryAgent.onStartSession(LeaderboardView.this, FLURRY_ID);

        /*Creating a Flurry Event Record for Flurry Analytics*/
        logFlurryEvent(LeaderBfly);
    }

    @Override
    public void onStop(){
        super.onStop();
        FlurryAgent.onEndSession(LeaderboardView.this);
    }

    private static final boolean ENABLE_FLURRY_EVENTS = true;

    private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    /**
     * Sends a named event with no parameters when ENABLE_FLURRY_EVENTS is set.
     */
    private void logFlurryEvent(String strEventName_) {
        if (ENABLE_FLURRY_EVENTS)
            FlurryAgent.onEvent( strEventName_, null );
    }

}
