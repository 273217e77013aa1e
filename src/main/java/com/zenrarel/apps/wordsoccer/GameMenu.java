/*
 * The in-game menu dialog. Five buttons each switch to pressed artwork on touch and report a
 * choice to readyListener as a string resource id. New game, home and view scores dismiss the menu
 * before reporting. Settings reports without closing it. Close clears PlayGame.Ispause and
 * cancels. onStop also clears Ispause, so the game is unpaused whenever the menu stops.
 * readyListener is set only by the two-argument constructor.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

public class GameMenu extends Dialog{

	private ReadyListener readyListener;
	public GameMenu(Context context) {
		super(context);
	}

	public GameMenu(Context context, PlayGame.OnReadyListener readyListener1) {
		super(context);
		readyListener = readyListener1;
	}

	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.alert_dialog);
			final Button btnNewGame = (Button)findViewById(R.id.btnNewGame);
			btnNewGame.setOnClickListener(new NewGameListener());
			// Each touch listener returns false, so the matching click listener still runs after
			// the background swap.
			btnNewGame.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnNewGame.setBackgroundResource(R.drawable.menu_btn1_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnNewGame.setBackgroundResource(R.drawable.menu_btn1);
					}
					return false;
				}
			});
			final Button btnHome = (Button)findViewById(R.id.btnHome);
			btnHome.setOnClickListener(new HomeListener());
			btnHome.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnHome.setBackgroundResource(R.drawable.menu_btn2_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnHome.setBackgroundResource(R.drawable.menu_btn2);
					}
					return false;
				}
			});
			final Button btnViewScores = (Button)findViewById(R.id.btnViewScores);
			btnViewScores.setOnClickListener(new ViewScoresListener());
			btnViewScores.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnViewScores.setBackgroundResource(R.drawable.menu_btn3_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnViewScores.setBackgroundResource(R.drawable.menu_btn3);
					}
					return false;
				}
			});
			final Button btnSettings = (Button)findViewById(R.id.btnSettings);
			btnSettings.setOnClickListener(new SettingsListener());
			btnSettings.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnSettings.setBackgroundResource(R.drawable.menu_btn4_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnSettings.setBackgroundResource(R.drawable.menu_btn4);
					}
					return false;
				}
			});
			final Button btnClose = (Button)findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new CancelListener());
			btnClose.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN)
					{
						btnClose.setBackgroundResource(R.drawable.close_sel);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP)
					{
						btnClose.setBackgroundResource(R.drawable.close);
					}
					return false;
				}
			});
		}
		

	@Override
	public void onStop() {
		System.out.println("Dialog stop called");
		// This runs whenever the dialog stops, which covers the buttons' dismiss and cancel calls
		// as well as back, so the shared pause flag never stays set after the menu closes.
		PlayGame.Ispause = false;
		super.onStop();
	}	
	private class NewGameListener implements View.OnClickListener {
		public void onClick(View v) {
			dismiss();
			readyListener.ready(R.string.newgame);
		}
	}
	
	/**
	 * Settings leaves the menu open, so the menu is still showing when the listener handles the
	 * choice.
	 */
	private class SettingsListener implements View.OnClickListener {
		public void onClick(View v) {
			readyListener.ready(R.string.settings);
		}
	}
	
	private class HomeListener implements View.OnClickListener {
		public void onClick(View v) {
			dismiss();
			readyListener.ready(R.string.home);
		}
	}
	
	
	private class ViewScoresListener implements View.OnClickListener {
		public void onClick(View v) {
			dismiss();
			readyListener.ready(R.string.viewscores);
		}
	}
	private class CancelListener implements View.OnClickListener {
		public void onClick(View v) {
			// The flag is cleared before cancel, so the listener already sees the game as
			// unpaused. onStop clears it again.
			PlayGame.Ispause = false;
			cancel();
			readyListener.ready(R.string.cancel);
		}
	}
	
	public interface ReadyListener{
		public void ready(int id);
	}
	

}
