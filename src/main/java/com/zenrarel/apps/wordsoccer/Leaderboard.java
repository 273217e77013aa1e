/*
 * Hosts the score screens as two tabs in a full-screen tab activity. onCreate copies the player's
 * name and credit from the launching intent into static fields. It then inflates the tab layout
 * and adds a "Your Score" tab, which starts PresonalScoreView with no extras. It also adds a
 * "Leader Board" tab, which starts LeaderboardView with both grand-score board codes, the name and
 * the credit. Any result that reaches this activity closes it with RESULT_OK.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TabHost;

public class Leaderboard extends TabActivity {
    /**
     * Static, so every instance shares them; each onCreate overwrites them with the values from
     * its launching intent.
     */
    public static String username, curr_credit;
    /**
     * Board codes handed to LeaderboardView under the keys "GLOBAL" and "LOCAL", where they
     * replace that screen's own defaults.
     */
    public static String GLOBAL_TOP_GRAND_SCORES = "1", LOCAL_TOP_GRAND_SCORES="2";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent mIntent = new Intent();
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        username = extras.getString("username");
        curr_credit = getIntent().getStringExtra("curr_credit");
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LayoutInflater.from(this).inflate(R.layout.score_leaderboard_tab,
                tabHost.getTabContentView(), true);
        tabHost.bringToFront();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();

        // Create an Intent to launch an Activity for the tab
        Intent intentGrand = new Intent(this, LeaderboardView.class);
        intentGrand.putExtra("GLOBAL",GLOBAL_TOP_GRAND_SCORES);
        intentGrand.putExtra("LOCAL",LOCAL_TOP_GRAND_SCORES);
        intentGrand.putExtra("username",username);
        intentGrand.putExtra("curr_credit",curr_credit);
        Intent intentPersonal = new Intent(this, PresonalScoreView.class);

        // Added first, so TabHost opens on the personal score tab.
        tabHost.addTab(tabHost.newTabSpec("one")
                .setIndicator("Your Score",
                        res.getDrawable(R.drawable.leaderboard))
                .setContent(intentPersonal));

        tabHost.addTab(tabHost
                .newTabSpec("two")
                .setIndicator("Leader Board",
                        res.getDrawable(R.drawable.alltime_highscore))
                .setContent(intentGrand));
    }
}
