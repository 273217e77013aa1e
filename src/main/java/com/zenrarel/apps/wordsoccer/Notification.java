/*
 * Shows a full-screen OK dialog layout saying that an internet connection is needed to register a
 * user name; the OK button closes the activity.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Notification extends Activity {
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView, as Android requires, so only the custom
        // dialog layout shows.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, 
        		WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setContentView(R.layout.custom_dialog_ok);
        // Fills the shared custom_dialog_ok layout's title and first message line with the
        // connection-failure text.
        TextView title = (TextView)findViewById(R.id.title);
        title.setText("Connection Failed!");
        TextView message = (TextView)findViewById(R.id.messageline1);
        message.setText("Connection to Internet is required to register user name");
        
        Button btnOk = (Button) findViewById(R.id.ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Notification.this.finish();	
            }
        });        
    }   
}
