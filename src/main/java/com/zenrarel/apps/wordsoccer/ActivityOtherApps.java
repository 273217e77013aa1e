/*
 * Shows a web page of other apps from AdLibrary.otherAppsURL and turns taps on its links into
 * store intents. onCreate loads the page, shows a loading dialog and sets up two buttons. The
 * nested WebViewClient closes that dialog when the page finishes. On a load error it also ends the
 * activity. Both buttons, and the showDontShowOften extra, write the shared
 * AdLibrary.otherAppsFreqOn and otherAppsFreqSet flags that decide how often this screen is
 * offered.
 */
package com.zenrarel.apps.wordsoccer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.HttpRequest;
import com.flurry.android.FlurryAgent;

import java.net.URLDecoder;

public class ActivityOtherApps extends Activity {

	private WebView wvHelp;
	private Button done,dontshowoften;
	ProgressDialog pdDefine = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.library_other_apps);
		// The extras are read directly, so the launching intent must carry an extras bundle. A
		// missing key reads as false.
		Boolean showDontShowOften = getIntent().getExtras().getBoolean("showDontShowOften");
		FlurryAgent.onEvent("Ad Screen - Viewed", null);
		wvHelp = (WebView) findViewById(R.id.wvHelp);
		wvHelp.setWebViewClient(new customWebViewClient());
		wvHelp.loadUrl(AdLibrary.otherAppsURL);
		wvHelp.setBackgroundColor(Color.TRANSPARENT);
		// The dialog is created after loadUrl is called. hidePdDefine in the client callbacks
		// dismisses this pdDefine instance.
		showPdDefine();
		
		done = (Button)findViewById(R.id.done);
		done.setOnClickListener(new OnClickListener() { public void onClick(View v) {
		if (showDontShowOften) {
		AdLibrary.otherAppsFreqOn = true;
		AdLibrary.otherAppsFreqSet = true;
		}
		finish();
		}});
		dontshowoften = (Button)findViewById(R.id.dontshowoften);
		dontshowoften.setOnClickListener(new OnClickListener() { public void onClick(View v) {
		AdLibrary.otherAppsFreqOn = false;
		AdLibrary.otherAppsFreqSet = true;
		if(AdLibrary.ENABLE_FLURRY_EVENTS)
			FlurryAgent.onEvent("Ad Screen Do not Show Often", null);
		finish();
		}});
		// Without the extra, only the done button stays visible, and it is widened to 285 pixels
		// to fill the row.
		if (!showDontShowOften) {
			dontshowoften.setVisibility(View.GONE);
			done.setWidth(285);
			done.invalidate();
			}
		// With the extra set, the flags are set to "on" as soon as the screen opens, so leaving
		// with back records the same choice as pressing done.
		if (showDontShowOften) {
			AdLibrary.otherAppsFreqOn = true;
			AdLibrary.otherAppsFreqSet = true;
		}
	}

	private void showPdDefine() {
		// The dialog is indeterminate and can be cancelled by back or by touching outside it. The
		// empty cancel listener means cancelling only hides the spinner while the page keeps
		// loading.
		pdDefine = ProgressDialog.show(this, "", "Loading...", true);
		pdDefine.setCancelable(true);
		pdDefine.setCanceledOnTouchOutside(true);
		pdDefine.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
			}
		});
	}

	private void hidePdDefine() {
		pdDefine.dismiss();
	}

	private class customWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			hidePdDefine();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			hidePdDefine();
			finish();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				String appurl = null;
				String[] aquery = url.split("&");
				String logurl = null;
				String flurry = null;

				for (int i = 0; i < aquery.length; i++) {
					if (aquery[i].contains("_AP_LOG_URL_")) {
						logurl = URLDecoder.decode(aquery[i].replace("_AP_LOG_URL_=", ""));
					}
					else if (aquery[i].contains("_AP_FLURRY_")) {
						flurry = URLDecoder.decode(aquery[i].replace("_AP_FLURRY_=", ""));
					}
					else if (aquery[i].contains("market://")) {
						appurl = aquery[i];
					}
				}
				
				if(AdLibrary.ENABLE_FLURRY_EVENTS){
					if(flurry != null){
						FlurryAgent.onEvent(flurry, null);
					}
				}

				// The log request gets the platform and the device id from PlayGame added to it.
				if(logurl != null)
					HttpRequest.makeHttpRequest(logurl + "&platform=android" + "&uuid=" + PlayGame.device_uuid);

				// Any exception, while parsing appurl or starting the intent, lands in the catch.
				// The catch returns false, so the WebView loads the URL itself.
				Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
				startActivity(updateIntent);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}	
}
