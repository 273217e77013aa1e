/*
 * Shows a full-screen OK dialog layout telling the player that the player name cannot be empty;
 * the OK button closes the activity.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Notification1 extends Activity {
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, 
        		WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setContentView(R.layout.custom_dialog_ok);
        // Reuses the same custom_dialog_ok layout as the connection notice, with only the title
        // and message text changed.
        TextView title = (TextView)findViewById(R.id.title);
        title.setText("Invalid Player name!");
        TextView message = (TextView)findViewById(R.id.messageline1);
        message.setText("Player name cannot be empty");
        
        Button btnOk = (Button) findViewById(R.id.ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Notification1.this.finish();	
            }
        });        
    }   
}
