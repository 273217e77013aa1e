package com.zenrarel.library;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.google.ads.AdSenseSpec;
import com.google.ads.AdViewListener;
import com.google.ads.GoogleAdView;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.util.Timer;
import java.util.TimerTask;

public class AdWhirlCustomHandler implements AdWhirlLayout.AdWhirlInterface,AdViewListener, MobclixAdViewListener
{
	private 		boolean 			alreadyCalled_ 				= false;
	private 		boolean 			alreadyCalled_MobClix 		= false;
	private 		AdWhirlLayout 		awLayout 					= null;
	private 		GoogleAdView 		googleAdView 				= null;
	private 		Activity   			actContext 					= null;
	private 		AdSenseSpec 		adSenseSpec 				= null;
	private 		MobclixAdView 		mMobclixAdView 				= null;
	/**
	 * True from watchdog start until onFinishFetchAd or onGoogleAdFetchTimedOut clears it.
	 */
	private 		Boolean 			bGoogleAdFetchInProgress 	= false;

	private final   int 				ADSENSE_FETCH_TIMEOUT 		= 45000;				//timeout for a response from google.
	/**
	 * The first fetch waits 90000 ms (90 s); later fetches wait 45000 ms (45 s).
	 */
	private final   int 				ADSENSE_FIRST_FETCH_TIMEOUT = 90000;				//timeout for the first response from google.
	private         Timer 				GoogleAdWatchDogTimer 		= null;					//global Timer

	public AdWhirlCustomHandler(AdWhirlLayout awl,Activity context_)
	{
		awLayout 	= awl;
		actContext = context_;
	}

	@Override
	public void adWhirlGeneric()
	{
	}


	/*************************************ADSENSE*************************************************/	
	/**
	 * Communicate with library class to get user preferences for adsense
	 * Initiate Adsense call and set up listeners to handle callbacks
	 */
	public void adSenseCallback()
	{

		Log.d("AdWhirl SDK","Adwhirl adSenseCallback() called");

		//remove previous views
		if(awLayout != null)
			awLayout.removeAllViews();    

		//only the first time for instantiation of google classes //
		if (!alreadyCalled_) {            
			
			googleAdView = new GoogleAdView(actContext);
			if (googleAdView != null) {

				Log.d("AdWhirl - Android", "InSide Google for the first time when the  Called is Google Adview is created succesfully");
				adSenseSpec=new AdSenseSpec( AdLibrary.adsense_client_id).setCompanyName(AdLibrary.adsense_company_name)
						.setAppName(AdLibrary.adsense_app_name).setKeywords(AdLibrary.adsense_keywords)
						.setChannel(AdLibrary.adsense_channel_id)
						.setAdType(AdLibrary.adsense_ad_type)
						.setAdTestEnabled(AdLibrary.ad_testmode);

				// The "NONE" check ignores case, but valueOf does not: any other value must match
				// an ExpandDirection constant name exactly or an IllegalArgumentException is
				// thrown.
				if(!AdLibrary.adsense_exp_direction.equalsIgnoreCase("NONE"))
				{
					adSenseSpec.setExpandDirection(AdSenseSpec.ExpandDirection.valueOf(AdLibrary.adsense_exp_direction));
				}


				Log.d("AdWhirl SDK","Trying to show ads from google");
				googleAdView.setAdViewListener(this);    
				
				googleAdView.setAutoRefreshSeconds(-1);

				if (awLayout != null)
					awLayout.removeAllViews();
				awLayout.addView(googleAdView);
				googleAdView.showAds(adSenseSpec);

				//start watchdog timer
				googleFetchWatchdogStarted(ADSENSE_FIRST_FETCH_TIMEOUT);

				// Set only after the view and spec are built; later calls reuse this googleAdView
				// and adSenseSpec instead of rebuilding them.
				alreadyCalled_ = true;
			} 
			else 
			{
				Log.d("AdWhirl SDK","GoogleAdView create failed. Calling rolloverThreaded");
				awLayout.rollover();
			}
		} // end first time
		else 
		{
			// A new request while the last fetch is unanswered starts no new fetch; it is treated
			// as a timeout, which cancels the watchdog and rolls over to the next network.
			if(bGoogleAdFetchInProgress)
			{
				Log.w("AdWhirl SDK","adSenseCallback called while a previous fetch has not returned. Ignoring call....");
				onGoogleAdFetchTimedOut();
			}
			else
			{
				Log.e("AdWhirl SDK","AdSenseCallBack Subsequent time");

				//remove previous views
				if(awLayout != null)
				{
					awLayout.removeAllViews(); 
				}

				awLayout.addView(googleAdView);
				googleAdView.showAds(adSenseSpec);

				//start watchdog timer
				googleFetchWatchdogStarted(ADSENSE_FETCH_TIMEOUT);
			}

		}

	}

	/**
	 * Required for implement of google ads interface
	 */
	public void onStartFetchAd()
	{
		Log.e("AdWhirl SDK","onStartFetchAd() called.");
	}

	/**
	 * Required for implement of google ads interface
	 * successfully fetched an ad.
	 */
	public void onFinishFetchAd() 
	{

		Log.d("AdWhirl SDK","Google Success. onFinishFetchAd() called");

    	// Clearing the flag and cancelling the watchdog before rotating stops a late timeout from
    	// rolling over after an ad was already shown.
    	bGoogleAdFetchInProgress = false;
    	
		if ( GoogleAdWatchDogTimer != null )
		{
			Log.d("AdWhirl SDK","Watchdog Timer Cancelled.");
			GoogleAdWatchDogTimer.cancel();
			GoogleAdWatchDogTimer = null;
		}
		
		// The view is posted through the layout's handler, then the next rotation is scheduled
		// after the rollover count is reset.
		awLayout.adWhirlManager.resetRollover();
		awLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(awLayout, googleAdView));
		awLayout.rotateThreadedDelayed();
	}

	/**
	 * Google ad fetch failed; as on a timeout, the watchdog is cancelled and the next network
	 * takes over.
	 */
	@Override
	public void onAdFetchFailure()
	{
		onGoogleAdFetchTimedOut();
	}

	/*
	 * Called when the user clicks on the ad view
	 */
	public void onClickAd()
	{
	}

	/**
	 * Required for implement of google ads interface
	 */
	public String keywords()
	{
		return AdLibrary.adsense_keywords;
	}

	/**
	 * Required for implement of google ads interface
	 */
	public String query()
	{
		return null;
	}

	/*************************************MOBCLIX*************************************************/

	/*
	 * Called when the user clicks on the Mobclix ad view
	 */
	@Override
	public void onAdClick(MobclixAdView adView) 
	{
		Log.v("MobclixAdvertisingView", "Ad clicked!");
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView adView, String response) 
	{
		Log.v("MobclixAdvertisingView", "The custom ad responded with '" + response + "' when touched!");
	}

	@Override
	public void onFailedLoad(MobclixAdView View, int erroCode) 
	{
		Log.v("MobclixAdvertisingView", "The ad request failed with error code: " + erroCode);

		//remove previous views
		awLayout.removeView(mMobclixAdView);

		// A Mobclix failure removes its view and rotates at once instead of calling rollover.
		awLayout.rotateThreadedNow();
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView adView, int openAllocationCode) 
	{
		Log.v("MobclixAdvertisingView", "The ad request returned open allocation code: " + openAllocationCode);
		return false;
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView View) 
	{
		Log.d("AdWhirl SDK","MobClix Ad Success. onSuccessfulLoad() called");
		awLayout.adWhirlManager.resetRollover();
		awLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(awLayout, mMobclixAdView));
		awLayout.rotateThreadedDelayed();
	}

	/**
	 * Mobclix call which is customized to implement the ad call back as needed. 
	 */
	public void customMobclixCallback() 
	{
		
		Log.d("AdWhirl SDK","Mobclix Custom Callback Called");

		//remove previous view
		if(awLayout != null)
			awLayout.removeAllViews();

		Log.d("MMMCLIX","Value of Already Callled" + alreadyCalled_MobClix);
		
		// The Mobclix view and listener are set up only once; later calls reuse the same view and
		// request a fresh ad with getAd().
		if(!alreadyCalled_MobClix)
		{
			mMobclixAdView = new MobclixMMABannerXLAdView(actContext);
			if(mMobclixAdView != null)
			{
				Log.d("AdWhirl - Android","MobClix ad is requested for the first time");
				
				//remove previous view
				if(awLayout != null)
					awLayout.removeAllViews();

				mMobclixAdView.addMobclixAdViewListener(this);
				mMobclixAdView.setRefreshTime(-1);
				awLayout.addView(mMobclixAdView);
				alreadyCalled_MobClix = true;
			}
			else
			{
				Log.d("AdWhirl SDK","Failed to Create MobClix view");
				awLayout.rollover();
			}
		}
		else
		{
			
			Log.e("AdWhirl SDK","MobClix Subsequent time");

			//remove previous view
			if(awLayout != null)
			{
				Log.d("AdWhirl SDK","Adwhirl Layout removing views");
				awLayout.removeAllViews();
			}

			mMobclixAdView.addMobclixAdViewListener(this);
			mMobclixAdView.getAd();	
			awLayout.addView(mMobclixAdView);
		}
	}
	
	/*************************************COMMON*************************************************/
	
    // googleFetchWatchdogStarted() - Starts a watchdog timer to help manage ads that don't respond within a specified timeout period.
    private void googleFetchWatchdogStarted(int fetchTimeout) {
    	
    	Log.d("AdWhirl SDK","googleFetchWatchdogStarted called ["+fetchTimeout+" msecs]");
    	
    	bGoogleAdFetchInProgress = true;
    	
    	// Only one watchdog may be pending; a leftover timer would fire a second rollover for a
    	// fetch that was already replaced.
    	if ( GoogleAdWatchDogTimer != null )
    	{
    		Log.d("AdWhirl SDK","Watchdog Timer Cancelled Before Creating it");
    		GoogleAdWatchDogTimer.cancel();
    		GoogleAdWatchDogTimer = null;
    	}
    	
		// The Handler binds to the calling thread's Looper, so this must run on a thread that has
		// one. The timer fires on its own background thread and posts here, so
		// onGoogleAdFetchTimedOut runs on the calling thread rather than the timer's.
		final Handler googleWatchdog = new Handler();
		
		GoogleAdWatchDogTimer = new Timer();
		// Runs once, fetchTimeout milliseconds after scheduling.
		GoogleAdWatchDogTimer.schedule( new TimerTask() 
		{
		    public void run() 
		    {
		    	googleWatchdog.post( new Runnable() 
		        {
			    	public void run() 
					{
		    			Log.w("AdWhirl SDK","AdSense AdFetch timeout occured. Initiating rollover...");
		    			onGoogleAdFetchTimedOut();
		    	    }
		    	});
		    }
		}, fetchTimeout);
    }
    
    /**
     * Google ad fetch timed out. Stop trying to get ad from google.
     */
    private void onGoogleAdFetchTimedOut()
    {
    	
    	Log.e("AdWhirl SDK","onGoogleAdFetchTimedOut() called");
    	
    	// Clearing the flag first lets the next adSenseCallback start a fresh fetch instead of
    	// being treated as a timeout.
    	bGoogleAdFetchInProgress = false;
    	
		if ( GoogleAdWatchDogTimer != null )
		{
			Log.d("AdWhirl SDK","Watchdog Timer Cancelled.");
			GoogleAdWatchDogTimer.cancel();
			GoogleAdWatchDogTimer = null;
		}
		
		// force immediate rollover to next network
		awLayout.rollover();
    }
}
