/*
 * The game-over dialog. It fills its labels from PlayGame's static scores, time and flags. It
 * sizes its layout by which bonus messages show. It passes the player's button choice back as a
 * string resource id. Both buttons call readyListener, which only the two-argument constructor
 * sets.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

public class GameEnds extends Dialog{
	public static final String PREFS_NAME = "WordPref";
	private ReadyListener readyListener;
	public GameEnds(Context context) {
		super(context);
	}

	public GameEnds(Context context, PlayGame.OnReadyListener1 readyListener1) {
		super(context);
		readyListener = readyListener1;
	}

	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.alert_dialog1);
			showScores();
			final Button btnNewGame = (Button)findViewById(R.id.btnNewGame);
			btnNewGame.setOnClickListener(new NewGameListener());
			// Swaps between the pressed and normal artwork. Returning false lets the click
			// listener still fire.
			btnNewGame.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnNewGame.setBackgroundResource(R.drawable.play_again_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnNewGame.setBackgroundResource(R.drawable.play_again);
					}
					return false;
				}
			});
			final Button btnClose = (Button)findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new CancelListener());
		}
	
	private void showScores() {
		View v = findViewById(R.id.endlayout);
		ViewGroup.LayoutParams params=v.getLayoutParams();
		TextView tvGameScore = (TextView)findViewById(R.id.GameScore);
		TextView tvTimeTaken = (TextView)findViewById(R.id.TimeTaken);
		TextView tvTotalScore= (TextView)findViewById(R.id.TotalScore);
		TextView TotalBonusPoints = (TextView)findViewById(R.id.Congratulations2);
		TextView TotalBonusPointsBest = (TextView)findViewById(R.id.Congratulations3);
		TextView TotalBonusPointsQuick = (TextView)findViewById(R.id.Congratulations4);
		TextView TotalBonusPointsQuickNote = (TextView)findViewById(R.id.Congratulations5);
		TextView gameover = (TextView)findViewById(R.id.gameover);
		
		TextView tvGameScore1 = (TextView)findViewById(R.id.GameScore1);
		TextView tvTimeTaken1 = (TextView)findViewById(R.id.TimeTaken1);
		TextView tvTotalScore1 = (TextView)findViewById(R.id.TotalScore1);
		TextView Congratulations = (TextView)findViewById(R.id.Congratulations);
		
		tvGameScore.setTypeface(PlayGame.font1);
		tvTimeTaken.setTypeface(PlayGame.font1);
		tvTotalScore.setTypeface(PlayGame.font1);
		tvGameScore1.setTypeface(PlayGame.font1);
		tvTimeTaken1.setTypeface(PlayGame.font1);
		tvTotalScore1.setTypeface(PlayGame.font1);
		
		gameover.setTypeface(PlayGame.font3_new);
		TotalBonusPoints.setTypeface(PlayGame.font1_new);
		TotalBonusPointsBest.setTypeface(PlayGame.font1_new);
		TotalBonusPointsQuick.setTypeface(PlayGame.font1_new);
		TotalBonusPointsQuickNote.setTypeface(PlayGame.font1_new);
		Congratulations.setTypeface(PlayGame.font1_new);
		// The board completion bonus is 50 on the easy level and 100 on any other level.
		int boardcompbonus=0;
		if(PlayGame.diffLEVEL == PlayGame.EASY_LEVEL)
		  boardcompbonus = 50;
		else
		  boardcompbonus = 100;	
		// The game score label shows score_ plus bonusScore plus the board bonus. It does not
		// include the separate running total shown below it.
		tvGameScore.setText(PlayGame.score_+PlayGame.bonusScore+boardcompbonus+"");
		tvTimeTaken.setText(PlayGame.strMinutes + ":" + PlayGame.strSeconds);
		tvTotalScore.setText(PlayGame.TotalScore_+"");
		if(PlayGame.bonusScore > 0)
		{
			TotalBonusPointsQuick.setText("You are too quick! You won "+PlayGame.bonusScore);
			TotalBonusPointsQuick.setVisibility(View.VISIBLE);
			TotalBonusPointsQuickNote.setVisibility(View.VISIBLE);
			// Both bonus branches set the height to 320. The personal-best check runs last, so a
			// best raises the height to 366 even when a quick bonus is also shown. A negative
			// bonusScore leaves the height at its layout value.
			params.height=320;
		}
		if(PlayGame.bonusScore==0)
		{
			params.height=320;
		}	
		if(PlayGame.PerBestChk)
		{
			TotalBonusPointsBest.setVisibility(View.VISIBLE);
			params.height=366;
		}
		// This message repeats the same 50/100 rule used for boardcompbonus, so the two must be
		// changed together.
		if(PlayGame.diffLEVEL == PlayGame.EASY_LEVEL)
			TotalBonusPoints.setText("50 Bonus Points Won");
		else
			TotalBonusPoints.setText("100 Bonus Points Won");
	}

	@Override
	public void onStop() {
		super.onStop();
	}	
	private class NewGameListener implements View.OnClickListener {
		public void onClick(View v) {
			// The dialog is dismissed before the listener is told, so the listener can start a new
			// game without this dialog still on top.
			dismiss();
			readyListener.ready(R.string.newgame);
		}
	}
	
	private class CancelListener implements View.OnClickListener {
		public void onClick(View v) {
			// cancel, unlike dismiss, also fires any cancel listener attached to the dialog.
			cancel();
			readyListener.ready(R.string.cancel);
		}
	}
	
	public interface ReadyListener{
		public void ready(int id);
	}
	

}
