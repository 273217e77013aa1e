/*
 * Shows a fixed dialog telling the user that the player name they chose already exists, and closes
 * it when OK is pressed.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Notification3 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{        
		super.onCreate(savedInstanceState); 	
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,  
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);  
		setContentView(R.layout.custom_dialog_ok);  

		TextView msg=(TextView)findViewById(R.id.title);
		// Both texts are set in code over the shared custom_dialog_ok layout, so the same layout
		// can carry other messages elsewhere.
		msg.setText("Invalid Player name!");

		msg=(TextView)findViewById(R.id.messageline1);
		msg.setText("Player name already exists");
		
		Button btnOk=(Button)findViewById(R.id.ok); 
		btnOk.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{      
				finish();
			}    
		});		
	}
}
