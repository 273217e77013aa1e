/*
 * Shows a full-screen buy prompt with a Buy button and a Not Now button, each swapping its
 * background image while pressed. Buy records an analytics event and, when Home.buyurl is set,
 * sends a request to Home.buylogurl and then opens Home.buyurl in a viewing app. Both buttons
 * close the screen. An analytics session is opened in onStart and closed in onStop, so each
 * visible period of this screen counts as one session.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrarel.library.HttpRequest;
import com.flurry.android.FlurryAgent;

public class Notification2 extends Activity {

	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	private static final boolean ENABLE_FLURRY_EVENTS =true;

	private String Buyfly="Buy Clicked";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{        
		super.onCreate(savedInstanceState); 	
		// Window features must be requested before setContentView, or Android throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,  
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);  
		setContentView(R.layout.alert_dialog_xml2);  


		final Button btnBuy=(Button)findViewById(R.id.buynow); 
		btnBuy.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btnBuy.setBackgroundResource(R.drawable.buy_btn_sel);			
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btnBuy.setBackgroundResource(R.drawable.buy_btn);
				}
				// Returning false leaves the touch unconsumed, so the click listener below still
				// fires on release.
				return false;
			}

		});

		btnBuy.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{ 	

				logFlurryEvent(Buyfly);

				
				// With a null buyurl, both the log request and the browser launch are skipped, but
				// the screen still closes.
				if (Home.buyurl != null) 
				{

					try 
					{
						// Failures here are swallowed, so a failed log request never prevents the
						// browser launch that follows.
						HttpRequest.makeHttpRequest(Home.buylogurl); 
					}
					catch(Exception e) 
					{

					}

					try
					{ 
						Intent updateIntent = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(Home.buyurl));   
						// startActivity throws ActivityNotFoundException when no installed app can
						// view the URI; the catch keeps that from crashing the screen.
						startActivity(updateIntent);  					    	
					}
					catch(Exception e)
					{

					} 
				} 
				// Reached on every path through the handler, so Buy always dismisses the prompt.
				finish();
			}    
		});

		final Button btnNotNow=(Button)findViewById(R.id.notnow); 
		btnNotNow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btnNotNow.setBackgroundResource(R.drawable.not_now_btn_sel);			
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btnNotNow.setBackgroundResource(R.drawable.not_now_btn);
				}
				return false;
			}

		});
		btnNotNow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{      
				finish();
			}    
		});  

	}

	/**
	 * Sends the named event with no parameters, and only when ENABLE_FLURRY_EVENTS is true.
	 */
	private void logFlurryEvent(String strEventName_)
	{
		if(ENABLE_FLURRY_EVENTS == true)
			FlurryAgent.onEvent(strEventName_, null);
	}

	@Override
	public void onStop()
	{
		if(ENABLE_FLURRY_EVENTS == true)
			FlurryAgent.onEndSession(this);

		super.onStop();
	}   

	@Override
	public void onStart() {
		super.onStart();

		if(ENABLE_FLURRY_EVENTS == true)
			FlurryAgent.onStartSession(this, FLURRY_ID);
	}

}
