/*
 * Shows a full-screen info page. Its More Apps button shows pressed art while held and opens the
 * other-apps screen in its manual mode; tapping the background image closes the page and returns
 * to the previous screen.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class InfoScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.info);	
		
		ImageView imageView=(ImageView) findViewById(R.id.backgroundImage);
		final Button moreapps=(Button)findViewById(R.id.moreapps);
		// Returns false so the click listener below still fires after the art swap.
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
				Intent intentOtherApps = new Intent(InfoScreen.this, ActivityOtherApps.class);
				// False marks a manual opening, unlike the automatic one started from Home's ad
				// setup.
				intentOtherApps.putExtra("showDontShowOften", false);
				startActivity(intentOtherApps);	
			}
		});
		imageView.setOnClickListener(new ImageView.OnClickListener() {
					
			@Override
			public void onClick(View v) {
					// Ends this activity, so the user returns to the screen that opened it.
					finish();
				}
			});
	}
}
