/*
 * Builds one banner view for an activity from one of several ad network SDKs. The network and its
 * settings come from an application defaults map and an optional JSON config string. getAd first
 * copies the map into static fields through setAdDefaultValues. Unless the map asks to keep its
 * own values, loadConfigParams then overwrites those fields from the JSON. Finally getAd wraps the
 * chosen provider's view in a horizontally centred LinearLayout. getOtherApps fills a separate
 * group of static fields for an other-apps screen and builds that screen's query URL; every
 * setting is static and shared by both entry points, so each call can see values left by earlier
 * calls.
 */
package com.zenrarel.library;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlTargeting;
import com.adwhirl.adapters.AdWhirlAdapter;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.millennialmedia.android.MMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.qwapi.adclient.android.AdRequestorEventsListener;
import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;
import com.qwapi.adclient.android.view.QWAdView;
import com.zestadz.android.ZestADZAdView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>
 *  In the onCreate() method of the activity where you want to show the ad, add the view returned by
 *  AdLibrary.getAd(activity, defaultParams, configResponse) to a layout, e.g.
 *	  
 * 			RelativeLayout rl_ad_view_group = (RelativeLayout)findViewById(R.id.ad_view_group);	    	
 * 			rl_ad_view_group.addView(AdLibrary.getAd(this, defaultParams, configResponse),
 *				new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
 *
 * </code>
 */
public class AdLibrary {
	/**
	 * Fallbacks for the AdSense spec. They stay in force until the config, or the defaults map for
	 * the keywords, supplies real values.
	 */
	private final static String ADSENSE_DEFAULT_VALUE_CLIENTID = "YOUR_ADSENSE_CLIENT_ID";
	private final static String ADSENSE_DEFAULT_VALUE_COMPANYNAME = "Example Software Ltd";
	private final static String ADSENSE_DEFAULT_VALUE_KEYWORDS = "android+game+application+play+free+win";
	/**
	 * Key in the defaults map whose Boolean value is copied into ENABLE_FLURRY_EVENTS by both
	 * setAdDefaultValues and getOtherApps.
	 */
	public final static String ADLIB_PARAM_ENABLE_FLURRY_EVENTS = "ENABLE_FLURRY_EVENTS";

	/**
	 * Layout height in pixels handed to every provider's ViewGroup.LayoutParams, unless the map or
	 * the config's ad_height replaces it.
	 */
	private final static int AD_DEFAULT_VALUE_AD_HEIGHT = 52;
	/**
	 * Refresh interval in seconds. The AdSense custom timer multiplies it by 1000 to get
	 * milliseconds.
	 */
	private final static int AD_DEFAULT_VALUE_REFRESH_INTERVAL = 30;

	/**
	 * Values for adsense_exp_direction. Any value other than NONE, compared ignoring case, is
	 * passed to ExpandDirection.valueOf, which throws for a name that is not an exact constant of
	 * that enum.
	 */
	public final static String ADSENSE_DIR_NONE = "NONE";
	public final static String ADSENSE_DIR_TOP = "TOP";
	public final static String ADSENSE_DIR_BOTTOM = "BOTTOM";

	/**
	 * Holds the AdWhirl layout from the latest getAd call that chose adwhirl. Calls for other
	 * providers leave it as it was.
	 */
	public static AdWhirlLayout adWhirlView = null;
	/**
	 * The container getAd returns. Each call builds a new one, and so does an exception during a
	 * call, so earlier holders are no longer referenced here.
	 */
	public static LinearLayout adHolder = null;
	public static String adsense_channel_id;
	public static String adsense_app_name;
	/**
	 * These two fields are static because the custom refresh timer task reads them each time it
	 * fires, so they must hold the current AdSense view and spec.
	 */
	static GoogleAdView googleAdView = null;
	static AdSenseSpec adSenseSpec = null;
	private static ViewGroup.LayoutParams adSenseParams;
	
	private static String adwhirl_key;
	private static String quattroPubId;
	private static String quattroSiteId;
	/**
	 * Config JSON from the latest getAd or getOtherApps call. loadConfigParams parses this field
	 * instead of taking the string as an argument.
	 */
	private static String response;
	
	private static String mmedia_ad_type;
	private static boolean mmedia_accelarator;
	private static String mmedia_keywords;
	static MMAdView mmediaadview;
	static String mmedia_appid;
	/**
	 * Targeting map passed to MMAdView. setAdDefaultValues may point this field at the Hashtable
	 * object the caller put in the map. After that, the keywords and height entries
	 * loadConfigParams puts land in the caller's table.
	 */
	private static Hashtable<String, String> mmedia_targetmap = new Hashtable<String, String>();

	/**
	 * Other-apps settings, set from the map by setDefaultOtherAppsValues and overwritten from the
	 * config's int_ads_adscreen object.
	 */
	public static boolean otherAppsOn = false;
	public static int otherAppsFreq = 5;
	public static String otherAppsURL = "http://ads.example/htmlAd";
	public static boolean otherAppsFreqOn = false;
	public static boolean otherAppsFreqSet = false;
	/**
	 * Boxed, so it becomes null when getOtherApps reads a map that lacks
	 * ADLIB_PARAM_ENABLE_FLURRY_EVENTS.
	 */
	public static Boolean ENABLE_FLURRY_EVENTS = true;
	/**
	 * When false, getAd returns an invisible holder and creates no provider view.
	 */
	private static boolean adsEnabled = true;

	private static int adHeight = AD_DEFAULT_VALUE_AD_HEIGHT;

	/**
	 * Passed to each provider's test switch. The config's ad_testmode wins over the map value
	 * unless the override key is set.
	 */
	public static boolean ad_testmode = false;

	public static int refreshInterval = AD_DEFAULT_VALUE_REFRESH_INTERVAL;

	/**
	 * Upon initializing to Google AdSense, it will not be null. Let's be
	 * optimistic. But if we've proper client Id, and channelId, it will work.
	 */
	protected static String adsense_client_id = ADSENSE_DEFAULT_VALUE_CLIENTID;

	protected static String adsense_company_name = ADSENSE_DEFAULT_VALUE_COMPANYNAME;

	public static String adsense_keywords = ADSENSE_DEFAULT_VALUE_KEYWORDS;

	/**
	 * Overridden by a map value of type AdSenseSpec.AdType, or by the config's ad_type string
	 * turned into the enum with valueOf.
	 */
	public static AdSenseSpec.AdType adsense_ad_type = AdSenseSpec.AdType.TEXT_IMAGE;

	public static String adsense_exp_direction = ADSENSE_DIR_NONE;
	
	/**
	 * Chooses between the custom Timer refresh and GoogleAdView's own auto refresh. It can be set
	 * from the map or from custom_refresh_timer in the config's adsense section.
	 */
	private static boolean b_adsense_custom_timer_enabled = false;

	// The custom AdSense refresh timer of the last banner, cancelled when getAd builds a new one.
	private static Timer timerForGoogleAdReq = null;

	/*
	 * ==========================================================================
	 * =============
	 * 
	 * 
	 * KEY NAMES USED IN THE CONFIG FILE
	 * 
	 * 
	 * ==========================================================================
	 * =============
	 */

	public static String ADLIB_CFG_PARAM_EXT_ADS_CONFIG = "ext_ads_config";
	/**
	 * Keys looked up in the config's ext_ads_config object or in a provider section of it. Each
	 * provider name is both a possible value of provider and the key of that provider's own
	 * section.
	 */
	public static String ADLIB_CFG_PARAM_AD_ENABLED = "ad_enabled";
	public static String ADLIB_CFG_PARAM_PROVIDER = "provider";
	public static String ADLIB_CFG_PARAM_AD_TESTMODE = "ad_testmode";
	public static String ADLIB_CFG_PARAM_AD_BGCOLOR = "ad_bgcolor";
	public static String ADLIB_CFG_PARAM_AD_HEIGHT = "ad_height";
	public static String ADLIB_CFG_PARAM_AD_REFRESH_INTERVAL = "ad_refresh_interval";
	public static String ADLIB_CFG_PROVIDER_ADMOB = "admob";
	public static String ADLIB_CFG_PROVIDER_ADWHIRL = "adwhirl";
	public static String ADLIB_CFG_PROVIDER_MOBCLIX = "mobclix";
	public static String ADLIB_CFG_PROVIDER_QUATTRO 	= "quattro";
	public static String ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE = "adsense";
	public static String ADLIB_CFG_PROVODER_MILL_MEDIA = "mmedia";
	public static String ADLIB_CFG_PROVIDER_INMOBI = "inmobi";
	public static String ADLIB_CFG_PROVIDER_ZESTADZ = "zestadz";
	public static String ADLIB_CFG_PARAM_KEY = "key";
	public static String ADLIB_CFG_PARAM_ID = "id";
	public static String ADLIB_CFG_PARAM_CLIENTID = "client_id";
	public static String ADLIB_CFG_PARAM_CHANNELID = "channel_id";
	public static String ADLIB_CFG_PARAM_COMPANYNAME = "company_name";
	public static String ADLIB_CFG_PARAM_APPNAME = "app_name";
	public static String ADLIB_CFG_PARAM_APP_KEYWORDS = "keywords";
	public static String ADLIB_CFG_PARAM_AD_TYPE = "ad_type";
	public static String ADLIB_CFG_PARAM_AD_EXP_DIRECTION = "exp_direction";
	public static String ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER = "custom_refresh_timer";
	public static String ADLIB_CFG_PARAM_MMEDIA_AD_TYPE = "mmadtype";
	public static String ADLIB_CFG_PARAM_MMEDIA_ACCELARATOR = "maccelarator";
	public static String ADLIB_CFG_PARAM_MMEDIA_KEYWORDS = "mkeywords";
	public static String ADLIB_CFG_PARAM_MMEDIA_APP_ID = "mappid";
	public static String ADLIB_CFG_PARAM_MMEDIA_MAP = "mTargetingVariables";
	public static String ADLIB_CFG_PARAM_PID = "pid";
	public static String ADLIB_CFG_PARAM_SID = "sid";
	/**
	 * Keys of the int_ads_adscreen object, read by both getOtherApps and loadConfigParams.
	 */
	public static String ADLIB_CFG_OAPPS_ONOFF = "otherAppsOn";
	public static String ADLIB_CFG_OAPPS_FREQ = "otherapps_frequency";
	public static String ADLIB_CFG_OAPPS_URL = "otherapps_url";
	public static String ADLIB_CFG_OAPPS_FREQ_ON = "otherapps_freq_onoff";
	public static String ADLIB_CFG_OAPPS_FREQ_SET = "otherapps_freq_set";

	/**
	 * Provider used when neither the map nor the config names one. getAd compares
	 * case-sensitively, except for zestadz, so a name that matches no branch exactly ends up in
	 * the Mobclix branch.
	 */
	private static String adProvider = ADLIB_CFG_PROVIDER_ADMOB;
	
	/**
	 * Keys of the caller's defaults map. Each value must have the type the reading code casts to:
	 * Boolean, Integer, String, AdSenseSpec.AdType or Hashtable. Otherwise the cast throws and
	 * setAdDefaultValues skips every key after it.
	 */
	public static String ADLIB_PARAM_PROVIDER_DEFAULT 			= "provider_default";
	public static String ADLIB_PARAM_ADWHIRL_KEY_DEFAULT 		= "adWhirlKey_default";
	public static String ADLIB_PARAM_QW_SITEID_DEFAULT 			= "quattroSiteId_default";
	public static String ADLIB_PARAM_QW_PUBID_DEFAULT  			= "quattroPubId_default";
	public static String ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT 	= "adsense_channel_id_default";
	public static String ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT 	= "adsense_app_name_default";
	public static String ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT = "adsense_app_keywords_default";
	public static String ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT 	= "adsense_ad_type_default";
	public static String ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT = "adsense_exp_direction_default";
	public static String ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT = "ad_sense_custom_timer_default";
	public static String ADLIB_PARAM_AD_ENABLED_DEFAULT 		= "ad_enabled_default";
	public static String ADLIB_PARAM_AD_TESTMODE_DEFAULT 		= "ad_testMode_default";
	public static String ADLIB_PARAM_AD_HEIGHT_DEFAULT   		= "ad_height_default";
	public static String ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT 	= "ad_refreshinterval_default";
	public static String ADLIB_PARAM_AD_BGCOLOR_DEFAULT 		=  "ad_BG_default";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_TYPE			= "mmedia_ad_type";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS		= "mmedia_ad_keywords";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_APPID	  		= "mmedia_app_id";
	public static String ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR 	= "mmedia_accelarator";
	public static String ADLIB_PARAM_AD_MMEDIA_TARGET_MAP	  	= "mmedia_map";
	public static String ADLIB_PARAM_OAPPS_ONOFF_DEFAULT 		= "otherapps_on_off_default";
	public static String ADLIB_PARAM_OAPPS_FREQ_DEFAULT  		= "otherapps_freq_defalut";
	public static String ADLIB_PARAM_OAPPS_URL_DEFAULT  		= "otherapps_url_default";
	public static String ADLIB_PARAM_OAPPS_FREQ_ON  			= "otherapps_freq_onoff";
	public static String ADLIB_PARAM_OAPPS_FREQ_SET 			= "otherapps_freq_set";
	/**
	 * Values appended to the other-apps URL query. Each is cast to String, and a missing one is
	 * written as the text null.
	 */
	public static String ADLIB_PARAM_OAPPS_APPID_DEFAULT  		= "otherapps_appid";
	public static String ADLIB_PARAM_OAPPS_VERSION_DEFAULT  	= "otherapps_version";
	public static String ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT  	= "otherapps_platform";
	public static String ADLIB_PARAM_OAPPS_UUID_DEFAULT  		= "otherapps_uuid";
	/**
	 * When the map holds true under this key, getAd skips loadConfigParams and uses the map values
	 * as they stand.
	 */
	public static String ADLIB_PARAM_CONFIG_OVERIDE_ENABLED		= "overide_config_use_code";

	/**
	 * Background colour of the provider views as an Android colour int. The default 0 is fully
	 * transparent.
	 */
	private static int adBG = 0;

	/*
	 * ==========================================================================
	 * =============
	 * 
	 * XXXXXXXXXXXXXXXXXXXXXXXXX METHOD getAd()
	 * XXXXXXXXXXXXXXXXXXXXXXXXXXX
	 * 
	 * This is the Main Method which is called with the Activity Reference and
	 * the Default AdLibrary Params Map
	 * ===========================================
	 * ===========================================
	 * ===========================================
	 * 
	 * the mContext_ will a reference to the application from where the Add has
	 * to be created
	 */
	
	public static View getAd(Activity mContext_, HashMap<String, Object> configDefaultParams,
			String response_) {
		// The steps run in a fixed order: defaults, then config, then view construction, because
		// each provider branch reads the static fields the first two steps leave. Any exception
		// escaping them, such as a null response_ at the empty-string check, lands in the catch
		// below, which returns an empty holder instead.
		try {

			// Stored before any parsing because loadConfigParams reads the static field, not a
			// parameter.
			response = response_;
			Log.d("AdLibrary", "getAd() - Trying to Fetch Ad");
			// Cancels the previous AdSense refresh timer so only one timer at a time keeps calling
			// showAds. A new timer is created only if this call takes the AdSense path with the
			// custom timer enabled.
			if (timerForGoogleAdReq != null)
				timerForGoogleAdReq.cancel();

			// Defaults go in first so config values overwrite them key by key. A setting absent
			// from both keeps whatever an earlier call left in its static field.
			setAdDefaultValues(configDefaultParams);

			if (!response.equals("")) {
				boolean bOverideConfig = false;

				Log.d("AdLibrary",
						"getAd() - checking for config overide param from application config");

				// A value under this key must be a Boolean; any other type makes the cast throw,
				// and the outer catch returns the empty holder.
				if (configDefaultParams.containsKey(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED))
					bOverideConfig = (Boolean) configDefaultParams
							.get(ADLIB_PARAM_CONFIG_OVERIDE_ENABLED);

				if (bOverideConfig == false) {
					Log.d("AdLibrary",
							"######## GOING TO LOAD APPLICATION CONFIG FILE ########");

					// On failure, loadConfigParams has already re-applied the map defaults. Fields
					// it set before failing that the map does not hold keep their config values.
					if (loadConfigParams(configDefaultParams) == false) {
						Log.e("AdLibrary",
								"getAd - loadConfigParams() failed. Continuing with default values");
					}
				} else {
					Log.w("AdLibrary",
							"######## APPLICATION CONFIG FILE OVERIDE HAS BEEN ENABLED VIA CODE ########");
				}
			} else {
				// No config string; continue with the default values
				Log.w("AdLibrary",
						"######## CONFIG FILE STRING IS NULL. CHECK!!! ########");
			}

			// Any query value missing from the default map is concatenated as the text "null".
			// With appid A and version V the URL ends in
			// "?appid=A&version=V&platform=...&uuid=...". A URL that already has the query, as
			// getOtherApps or an earlier getAd left it, keeps it as it is.
			if (otherAppsURL == null || !otherAppsURL.contains("?appid="))
				otherAppsURL = otherAppsURL + "?appid="
						+ (String) configDefaultParams.get(ADLIB_PARAM_OAPPS_APPID_DEFAULT)
						+ "&version="
						+ (String) configDefaultParams
								.get(ADLIB_PARAM_OAPPS_VERSION_DEFAULT)
						+ "&platform="
						+ (String) configDefaultParams
								.get(ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT)
						+ "&uuid="
						+ (String) configDefaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT);
			 

			/**
			 * Trying to create the pub-ref
			 * 
			 */
			adHolder = new LinearLayout(mContext_);
			adHolder.setGravity(Gravity.CENTER_HORIZONTAL);
			// Colour 0 is transparent, so the holder shows nothing of its own around the ad.
			adHolder.setBackgroundColor(0);

			// If the ads are not enabled hide the holder
			if (!adsEnabled) {
				// The holder is still returned and can be laid out by the caller, but it draws
				// nothing and no ad SDK is contacted.
				adHolder.setVisibility(View.INVISIBLE);
			} else {
				Log.d("AdLibrary", "Adprovider = " + adProvider);

				/**
				 * ===================================================================
				 * 
				 * TRYING TO CREATE THE AD MOB PUBREF
				 * 
				 * ===================================================================
				 * 
				 */
				if (adProvider.equals(ADLIB_CFG_PROVIDER_ADMOB)) {
					AdView adMobView = new AdView(mContext_);
					adMobView.setGravity(Gravity.CENTER);
					// refreshInterval is passed in seconds, as elsewhere in this method.
					adMobView.setRequestInterval(refreshInterval);

					ViewGroup.LayoutParams adMobLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);
					adMobView.setBackgroundColor(adBG);

					if (ad_testmode)
						AdManager.setTestDevices(new String[] { "emulator" });

					adMobView.requestFreshAd();
					adHolder.addView(adMobView, adMobLayoutParams);
				}

				/**
				 * ===================================================================
				 * 
				 * TRYING TO CREATE THE AD WHIRL PUBREF
				 * 
				 * ===================================================================
				 * 
				 */
				else if (adProvider.equals(ADLIB_CFG_PROVIDER_ADWHIRL)) {
					// adwhirl_key comes from the map or from the config's adwhirl.key. The AdSense
					// names set on AdWhirlAdapter below come from the adsense section, which
					// loadConfigParams also reads for this provider.
					adWhirlView = new AdWhirlLayout(mContext_, adwhirl_key);
					ViewGroup.LayoutParams adWhirlLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);

					AdWhirlTargeting.setTestMode(ad_testmode);
					AdWhirlTargeting.setKeywords(adsense_keywords);
					AdWhirlAdapter.setGoogleAdSenseAppName(adsense_app_name);
					AdWhirlAdapter
							.setGoogleAdSenseCompanyName(adsense_company_name);
					AdWhirlAdapter.setGoogleAdSenseChannel(adsense_channel_id);
					// Fixed to BOTTOM here, so adsense_exp_direction has no effect on the AdWhirl
					// path.
					AdWhirlAdapter.setGoogleAdSenseExpandDirection("BOTTOM");
					adWhirlView.setBackgroundColor(adBG);
					AdWhirlCustomHandler customHandler = new AdWhirlCustomHandler(
							adWhirlView, mContext_);
					adWhirlView.setAdWhirlInterface(customHandler);
					adHolder.addView(adWhirlView, adWhirlLayoutParams);
					adHolder.invalidate();

				}

				/**
				 * ===================================================================
				 * 
				 * TRYING TO CREATE THE AD SENSE PUBREF
				 * 
				 * ===================================================================
				 * 
				 */
				else if (adProvider.equals(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE)) {
					// Assigned to the static fields the timer task reads, replacing the view and
					// spec from any earlier call.
					googleAdView = new GoogleAdView(mContext_);
					adSenseParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);
					googleAdView.setBackgroundColor(adBG);

					googleAdView.getAdViewListener();
					// adsense_client_id is set only from the config's client_id. Without that key
					// the placeholder default is what this spec carries.
					adSenseSpec = new AdSenseSpec(adsense_client_id)
							.setCompanyName(adsense_company_name)
							.setAppName(adsense_app_name)
							.setKeywords(adsense_keywords)
							.setChannel(adsense_channel_id)
							.setAdType(adsense_ad_type)
							.setAdTestEnabled(ad_testmode);

					// For example, NONE or none skips the call. BOTTOM reaches valueOf, and a name
					// that is not a constant makes it throw, which ends in the outer catch with an
					// empty holder.
					if (!adsense_exp_direction.equalsIgnoreCase(ADSENSE_DIR_NONE)) {
						adSenseSpec.setExpandDirection(AdSenseSpec.ExpandDirection
								.valueOf(adsense_exp_direction));
					}

					// If the Adsense custom timer is enabled, the ads are
					// refreshed by our own timer instead of the auto refresh
					
					if (b_adsense_custom_timer_enabled) {
						try {
							// new Handler() binds to the Looper of the calling thread, so the
							// timer thread can post showAds back onto it. If the calling thread
							// has no Looper the constructor throws, and the catch switches to auto
							// refresh.
							Handler googleadrequester = new Handler();

							timerForGoogleAdReq = new Timer();

							// Delay and period are both refreshInterval converted to milliseconds.
							// For example, 30 gives a first refresh after 30000 ms and then one
							// every 30000 ms. Timer rejects a negative delay or a period of zero
							// or less, so a refreshInterval of 0 lands in the catch and falls back
							// to auto refresh.
							timerForGoogleAdReq.schedule(
									new TimerTask() {
										@Override
										public void run() {
											// Timer runs its task on its own background thread, so
											// the view call is posted to the Handler's thread
											// instead of being made here.
											googleadrequester.post(new Runnable() {

																public void run() {
																	googleAdView.showAds(adSenseSpec);
																}
											});
										}
									}, 
									refreshInterval*1000,
										refreshInterval*1000);
						} catch (Exception e) {
							Log.e("AdLibrary",
									"Exception while creating custom adsense refresh timer. Setting autorefresh");
							googleAdView
									.setAutoRefreshSeconds(refreshInterval);
						}
					} else {
						googleAdView.setAutoRefreshSeconds(refreshInterval);
					}

					// First request, made whichever refresh mode was chosen above.
					googleAdView.showAds(adSenseSpec);
					adHolder.addView(googleAdView, adSenseParams);

				}

				/**
				 * ===================================================================
				 * 
				 * TRYING TO CREATE THE QUATTRO PUBREF
				 * 
				 * ===================================================================
				 * 
				 */
				else if (adProvider.equals(ADLIB_CFG_PROVIDER_QUATTRO)) {
					// The site id comes before the publisher id in this constructor, the reverse
					// of the field order. Both come from the map or the config's sid and pid.
					QWAdView quattroAdView = new QWAdView(mContext_,
							quattroSiteId, quattroPubId,
							MediaType.banner, Placement.top,
							DisplayMode.autoRotate, refreshInterval,
							AnimationType.slide,
							new AdRequestorEventsListener(), true);

					quattroAdView.setTestMode(ad_testmode);

					ViewGroup.LayoutParams quattroAdLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);
					quattroAdView.setBackgroundColor(adBG);
					adHolder.addView(quattroAdView, quattroAdLayoutParams);
				}

				else if (adProvider.equals(ADLIB_CFG_PROVODER_MILL_MEDIA)) {

					ViewGroup.LayoutParams mMediaParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);
										
					// Set only for this provider. Each getAd call builds a new holder, so the
					// vertical orientation does not carry over to later calls.
					adHolder.setOrientation(LinearLayout.VERTICAL);
					Log.d("MMEDIA MAPPING", String.valueOf(mmedia_targetmap));
					try{
						// mmedia_targetmap is passed as it stands at this point, including the
						// keywords and height entries loadConfigParams may have added.
						mmediaadview = new MMAdView(mContext_, mmedia_appid, mmedia_ad_type,
								refreshInterval, ad_testmode,
								mmedia_accelarator, mmedia_targetmap);
						Log.d("MMEDIA VIEW", "Created Succesfully");
					}
					catch(Exception e) {
						Log.d("MMEDIA", "Exception while creating the view");
					}

					Log.d("MMEDIA AD TYPE", String.valueOf(mmedia_ad_type));
					Log.d("MMEDIA APP ID", String.valueOf(mmedia_appid));
					
					try {
						adHolder.addView(mmediaadview, mMediaParams);
						Log.d("MMEDIA VIEW", "Created Succesfully");
					}
					catch(Exception e)
					{
						Log.d("MMEDIA", "Exception while adding the view");
					}

					MMAdView.MMAdListener listener = new MyMediaAdListener();
					Log.d("MMEDIA VIEW", "Created listener");
					mmediaadview.setListener(listener);

				} else if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ZESTADZ)) {

					// Unlike the other branches, this provider name is matched ignoring case. The
					// view receives only the activity: no id, test mode or refresh interval from
					// the settings is passed to it.
					Log.d("Zest Adz", "Requesting ZestAdz params");
					ViewGroup.LayoutParams zestadsparam = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);

					com.zestadz.android.ZestADZAdView zadview_ = null;
					try {
						zadview_ = new com.zestadz.android.ZestADZAdView(
								mContext_);

					} catch (Exception e) {
						Log.d("ATT SET", "EXCEPTION ________");
					}

					// The listener only logs the result. It is set before displayAd so it is in
					// place for the outcome of that request.
					ZestADZAdView.ZestADZListener listener = new ZestADZAdView.ZestADZListener() {

						public void AdReturned(
								com.zestadz.android.ZestADZAdView view) {
							Log.d("Zest Ad", "Ad Returned Successfully");
						}

						public void AdFailed(
								com.zestadz.android.ZestADZAdView view) {
							Log.d("Zest Ad", "Ad Returned Failed");
						}
					};

					zadview_.setListener(listener);
					zadview_.displayAd();
					adHolder.addView(zadview_, zestadsparam);
				}

				else {
					// Reached for mobclix and for every provider name no earlier branch matched
					// exactly, inmobi included. The map must hold an Integer under
					// ADLIB_PARAM_AD_BGCOLOR_DEFAULT; without it, the cast or unboxing throws and
					// the catch returns the empty holder.
					Log.d("MobClix", "Requesting MobClix Ads");
					adHolder.setBackgroundColor((Integer) configDefaultParams
							.get(ADLIB_PARAM_AD_BGCOLOR_DEFAULT));
					MobclixMMABannerXLAdView mobClixView = new MobclixMMABannerXLAdView(
							mContext_);
					ViewGroup.LayoutParams mobClixLayoutParams = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, adHeight);
					// refreshInterval is handed over unchanged, in the same seconds used for the
					// other providers.
					mobClixView.setRefreshTime(refreshInterval);
					mobClixView.getAd();
					adHolder.addView(mobClixView, mobClixLayoutParams);

				}

			}

		}

		catch (Exception e) {
			// Only the message is logged; the stack trace is not.
			Log.e("AdLibrary",
					"Exception in AdLibrary.getAd [" + e.getMessage() + "]");
			// A fresh holder replaces any partly built one, so the caller gets an empty
			// transparent layout with no ad views rather than an exception.
			adHolder = new LinearLayout(mContext_);
			adHolder.setGravity(Gravity.CENTER_HORIZONTAL);
			adHolder.setBackgroundColor(0);
			return adHolder;
		}

		return adHolder;

	}

	/**
	 * Fills otherAppsOn, otherAppsFreq and otherAppsURL from the int_ads_adscreen object of the
	 * config, falling back to the map defaults. It then appends the appid, version, platform and
	 * uuid query. Every exception is swallowed, so a missing map key can leave the fields partly
	 * set and the caller is not told.
	 */
	public static void getOtherApps(Activity mContext_,
			HashMap<String, Object> configDefaultParams, String response_) {

		try {

			response = response_;

			// if ENABLE_FLURRY_EVENTS then log events other wise no
			ENABLE_FLURRY_EVENTS = (Boolean) configDefaultParams
					.get(ADLIB_PARAM_ENABLE_FLURRY_EVENTS);

			// Loaded before parsing so the fields hold the map values if the config is empty or
			// broken. A missing on/off or frequency key makes the unboxing throw, which ends the
			// whole method before the query is appended.
			setDefaultOtherAppsValues(configDefaultParams);
			
			JSONObject adconfig_json = null;

			if (!response.equals("")) {
				try {
					adconfig_json = new JSONObject(response);

					// Trying to parse the Ad_Screen parameters.
					JSONObject ad_screenparams_json = null;

					// A missing key, a wrong value type, or a response that is not a JSON object
					// throws JSONException. The catch then resets all three fields to the map
					// defaults, undoing any already read here.
					ad_screenparams_json = adconfig_json
							.getJSONObject("int_ads_adscreen");

					otherAppsFreq = ad_screenparams_json
							.getInt(ADLIB_CFG_OAPPS_FREQ);

					otherAppsURL = ad_screenparams_json
							.getString(ADLIB_CFG_OAPPS_URL);

					otherAppsOn = ad_screenparams_json
							.getBoolean(ADLIB_CFG_OAPPS_ONOFF);
				} catch (JSONException e) {
					// Missing Ad_Screen parameters: fall back to the application defaults
					setDefaultOtherAppsValues(configDefaultParams);

				}
			} else // use string from application
			{
				Log.d("AdWhirl", "Get Other Apps from Application");
				setDefaultOtherAppsValues(configDefaultParams);
			}

			// Unlike getAd, this appends without checking for an existing query. It cannot double
			// up, because every path that reaches here has just reassigned otherAppsURL. For
			// example, URL u, appid a, version 1, platform p and uuid x give
			// u?appid=a&version=1&platform=p&uuid=x.
			otherAppsURL = otherAppsURL + "?appid="
					+ (String) configDefaultParams.get(ADLIB_PARAM_OAPPS_APPID_DEFAULT)
					+ "&version="
					+ (String) configDefaultParams
							.get(ADLIB_PARAM_OAPPS_VERSION_DEFAULT)
					+ "&platform="
					+ (String) configDefaultParams
							.get(ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT)
					+ "&uuid="
					+ (String) configDefaultParams.get(ADLIB_PARAM_OAPPS_UUID_DEFAULT);
			 

		} catch (Exception e) {
			// ignored
		}

	}

	/**
	 * Copies values present in the map into the static fields and leaves fields for absent keys
	 * untouched. Provider-specific keys are copied only for the provider current at that moment,
	 * which is why the provider key is read first. A wrongly typed value throws
	 * ClassCastException; the catch logs it, and every key after it is skipped.
	 */
	private static void setAdDefaultValues(
			HashMap<String, Object> adLibDefaultParams) {
		try {
			Log.d("AdLibray", "Fetching the default values from setAdDefaultValues()");

			/**
			 * ===========================================================
			 * 
			 * 				SETTING THE GENERAL PARAMETERS
			 * 
			 * ===========================================================
			 */
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_ENABLED_DEFAULT))
				adsEnabled = (Boolean) adLibDefaultParams
						.get(ADLIB_PARAM_AD_ENABLED_DEFAULT);

			// Values here are cast straight to Boolean or Integer, so each key present must carry
			// that exact boxed type.
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_TESTMODE_DEFAULT))
				ad_testmode = (Boolean) adLibDefaultParams
						.get(ADLIB_PARAM_AD_TESTMODE_DEFAULT); 	
			
			if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_HEIGHT_DEFAULT))
				adHeight = (Integer)adLibDefaultParams.get(ADLIB_PARAM_AD_HEIGHT_DEFAULT);
				
			if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT))
				refreshInterval = 	(Integer) adLibDefaultParams
							.get(ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT);		

			if (adLibDefaultParams.containsKey(ADLIB_PARAM_AD_BGCOLOR_DEFAULT)) {
				Log.d("AdLibrary", "Into the System Key Refresh Interval");
				adBG = (Integer) adLibDefaultParams
						.get(ADLIB_PARAM_AD_BGCOLOR_DEFAULT);
			}

			// Must be read before the provider sections below, which test adProvider. When
			// loadConfigParams calls this after a failure, adProvider may already hold a config
			// value, and the map replaces it only if this key is present.
			if(adLibDefaultParams.containsKey(ADLIB_PARAM_PROVIDER_DEFAULT))
				adProvider = (String) adLibDefaultParams.get(ADLIB_PARAM_PROVIDER_DEFAULT);						
			
			// Only read when present here, unlike getOtherApps, which assigns it unconditionally.
			if (adLibDefaultParams.containsKey(ADLIB_PARAM_ENABLE_FLURRY_EVENTS)) {
				ENABLE_FLURRY_EVENTS = (Boolean) adLibDefaultParams
						.get(ADLIB_PARAM_ENABLE_FLURRY_EVENTS);
			}

			
			
			/**
			 * ================================================================
			 * 
			 * 				ADWHIRL PARAMS
			 * 
			 * ================================================================
			 */
			
			// Filling the default values for AdWhirl
			
			if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL)) {		
				Log.d("AdLibrary", "Fetching the default values of AdWhirl");
				
				// The map's key is used as-is; the config's adwhirl.key overwrites it later in
				// getAd.
				if (adLibDefaultParams.containsKey(ADLIB_PARAM_ADWHIRL_KEY_DEFAULT))
					adwhirl_key = (String) adLibDefaultParams
							.get(ADLIB_PARAM_ADWHIRL_KEY_DEFAULT);	
			}	
			
			
			/**
			 * ================================================================
			 * 
			 * 				ADSENSE PARAMS
			 * 
			 * ================================================================
			 */
			
			// Filling the default values for the Adsense 
			if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL) ||  adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE)) {
				// AdWhirl hands the AdSense names to AdWhirlAdapter, so these keys are copied for
				// both providers.
				Log.d("AdLibrary", "Fetching the default values of AdSense");			
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT))
					adsense_channel_id = (String)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CHANNELID_DEFAULT);
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT))
					adsense_app_name = (String)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APPNAME_DEFAULT);
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT))
					adsense_keywords = (String)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_APP_KEYWORDS_DEFAULT);
				// The map must hold the enum itself here, not its name as a string, unlike the
				// config's ad_type.
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT))
					adsense_ad_type  = (AdSenseSpec.AdType)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_ADTYPE_DEFAULT);
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT))
					adsense_exp_direction = (String)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT);	
				// A Boolean here chooses the AdSense refresh path in getAd.
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT))
					b_adsense_custom_timer_enabled	= (Boolean)adLibDefaultParams.get(ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT);		
			}
				
			/**
			 * ================================================================
			 * 
			 * 				QUATTRO PARAMS
			 * 
			 * ================================================================
			 */
						
			// Filling the default values for Quattro
			
			if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_QUATTRO)) {			
				Log.d("AdLibrary", "Fetching the default values of Quattro");
				// Read only when quattro is the current provider, so switching providers later
				// keeps these ids from this call.
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_QW_PUBID_DEFAULT))
					quattroPubId = (String)adLibDefaultParams.get(ADLIB_PARAM_QW_PUBID_DEFAULT);
				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_QW_SITEID_DEFAULT))
					quattroSiteId = (String)adLibDefaultParams.get(ADLIB_PARAM_QW_SITEID_DEFAULT);
			}
			
			
			/**
			 * ================================================================
			 * 
			 * 				MMEDIA PARMAS
			 * 
			 * ================================================================
			 */
			
			// Filling the MMedia Params.
			if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVODER_MILL_MEDIA)) {
				
				// Read only when the provider name equals mmedia ignoring case, although getAd's
				// branch needs the exact lower-case name.
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR))
					mmedia_accelarator = (Boolean)adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_ACCELARATOR);
				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_APPID))
					mmedia_appid = (String)adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_APPID);
				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS))
					mmedia_keywords = (String)adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_KEYWORDS);
				
				if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_AD_TYPE))
					mmedia_ad_type  = (String)adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_AD_TYPE);

				if(adLibDefaultParams.containsKey(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP))
					mmedia_targetmap  = (Hashtable)adLibDefaultParams.get(ADLIB_PARAM_AD_MMEDIA_TARGET_MAP);
			}

			
			
		} catch (Exception e) {
			// Any failure leaves the fields already assigned above in place; only the remaining
			// keys are lost.
			Log.e("AdLibray", "Exception in setAdDefaultValues() ["
					+ e.getMessage() + "]");
		}
	}

	/**
	 * Overwrites the three fields unconditionally. A missing URL key sets otherAppsURL to null. A
	 * missing on/off or frequency key throws a NullPointerException to the caller on unboxing,
	 * after the fields before it have been set.
	 */
	private static void setDefaultOtherAppsValues(
			HashMap<String, Object> adLibDefaultParams) {
		
		Log.d("AdWhirl", "Fetching DefaultOtherApp Values");
		
		otherAppsURL = (String) adLibDefaultParams
				.get(ADLIB_PARAM_OAPPS_URL_DEFAULT);
		otherAppsOn = (Boolean) adLibDefaultParams
				.get(ADLIB_PARAM_OAPPS_ONOFF_DEFAULT);
		otherAppsFreq = (Integer) adLibDefaultParams
				.get(ADLIB_PARAM_OAPPS_FREQ_DEFAULT);
	}

	/**
	 * @return TRUE: Parsing & loading the params from config, successfully. All
	 *         okay. FALSE: Something went wrong in loading the params, proceed
	 *         with what we're having.
	 */
	private static boolean loadConfigParams(HashMap<String, Object> adLibDefaultParams) {
		// Becomes true only when the whole parse finishes without an exception reaching the
		// catches below.
		boolean bResult = false;

		try {

			// Parses the static response field. Text that is not a JSON object throws
			// JSONException, which is caught at the end; the method then re-applies the map
			// defaults and returns false.
			JSONObject json = new JSONObject(response);

			/**
			 * Loading of these root parameters is OPTIONAL (but checking still
			 * required)
			 */
			Log.d("AdLibrary", "Config JSON: " + json);

			/**
			 * In case Root itself is NULL, then, there's something fishy. We
			 * cannot proceed further.
			 */
			if (json.isNull(ADLIB_CFG_PARAM_EXT_ADS_CONFIG) == true) {
				// Root has to EXIST!!!
				// otherwise, we cannot proceed further.
				Log.e("AdLibrary", "Config File Error. Root key not found");
				// Jumps to the generic catch, so nothing from the config is applied and the
				// defaults are reloaded.
				throw new Exception("Config File Error. Root key not found");
			} else {
				/**
				 * Let's first parse all root parameters.
				 */

				JSONObject adconfig_json = json
						.getJSONObject(ADLIB_CFG_PARAM_EXT_ADS_CONFIG);

				// Each root value sits in its own try, so a missing or wrongly typed one only logs
				// and keeps the current field. For example, a config without provider keeps the
				// map's provider.
				try {
					/* check whether adprovider is null or not. */
					adProvider = adconfig_json
							.getString(ADLIB_CFG_PARAM_PROVIDER);
				} catch (Exception e) {
					Log.w("AdLibrary",
							"Config.adprovider not specified. Using default.");
				}

				try {
					/* check whether ad's are enabled or not. */
					adsEnabled = adconfig_json
							.getBoolean(ADLIB_CFG_PARAM_AD_ENABLED);
				} catch (Exception e) {
					Log.w("AdLibrary",
							"Config.adsEnabled not specified. Using default.");
				}

				try {
					/* check adTestMode */
					ad_testmode = adconfig_json
							.getBoolean(ADLIB_CFG_PARAM_AD_TESTMODE);
				} catch (Exception e) {
					// no ad_testmode set, keep the current test mode
					Log.w("AdLibrary",
							"Config.adTestMode not specified. Taking the default value");
				}

				try {

					// Treated as pixels, since getAd passes it straight to ViewGroup.LayoutParams.
					adHeight = adconfig_json
							.getInt(ADLIB_CFG_PARAM_AD_HEIGHT);
				} catch (Exception e) {
					Log.w("AdLibrary",
							"Config.adHeight not specified. Using default.");
				}

				try {
					// In seconds; getAd converts it to milliseconds for the AdSense timer.
					refreshInterval = adconfig_json
							.getInt(ADLIB_CFG_PARAM_AD_REFRESH_INTERVAL);
				} catch (Exception e) {
					Log.d("AdLibrary",
							"Config.refreshInterval not specified. Using default");
					// if refresh interval not set go with default refresh
					// interval.
				}

				/**
				 * Abort if the root holds a key named after the provider.
				 */
				if (json.isNull(adProvider) == false) {
					Log.d("AdLIbrary", " AdProvider===="+adProvider);
					Log.e("AdLibrary","Configurations for configured adProvider not found");
					throw new Exception("Config File Error. Root key for adProvider config not found");
				}
				else 
				{
					// getJSONObject throws when ext_ads_config has no object under the provider
					// name. That ends parsing with false, and the root values above survive
					// wherever the map does not hold the same key.
					JSONObject adprovider_jsonObject = adconfig_json
							.getJSONObject(adProvider);
				
					if (adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL)) {
						Log.d("AdLibrary", "Fetching the Adwhirl key");

						try {
							// A missing key keeps the adwhirl_key the map supplied.
							adwhirl_key = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_KEY);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Potential Config File Error. adwhirl key not specified. Application default will be used.");
						}
					}

					/**
					 * AdSense params (also used by AdWhirl)
					 */
					if ( adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE)    || adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADWHIRL))
					{
						
						// For AdWhirl, the adsense section replaces the provider section.
						// ext_ads_config therefore needs both an adwhirl and an adsense object;
						// without adsense this lookup throws and the method returns false.
						adprovider_jsonObject = adconfig_json
								.getJSONObject(ADLIB_CFG_PROVIDER_GOOGLE_ADSENSE);
						Log.d("AdLibrary", "Fetching the Adsense Params");
						// Checked with has() so a missing client id simply keeps the current value
						// without raising an exception.
						if (adprovider_jsonObject
								.has(ADLIB_CFG_PARAM_CLIENTID)) {
							adsense_client_id = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_CLIENTID);
							Log.d("ADDDDD",adsense_client_id);
							
						} else {
							Log.d("AdLibrary",
									"AdSense Client not specified. System default will be use.");
						}

						if (adprovider_jsonObject
								.has(ADLIB_CFG_PARAM_COMPANYNAME)) {
							adsense_company_name = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_COMPANYNAME);
							Log.d("ADDDDD",adsense_company_name);
							
						} else {
							Log.d("AdLibrary",
									"AdSense Company Name specified. System default will be use.");
						}

						/**
						 * Check channel-id
						 */

						try {
							// A missing channel id keeps the value from the map, or null if the
							// map never set one.
							adsense_channel_id = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_CHANNELID);
							Log.d("ADDDDD",adsense_channel_id);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Potential Config File Error. adsense channel id not specified. Application default will be used.");
						}

						/**
						 * Check App Name
						 */
						try {
							adsense_app_name = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_APPNAME);
							Log.d("ADDDDD",adsense_app_name);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Potential Config File Error. AdSense app name not specified. Application default will be used.");
						}

						/**
						 * Check App Keywords
						 */
						try {
							adsense_keywords = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_APP_KEYWORDS);
							Log.d("ADDDDD",adsense_keywords);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Potential Config File Error. AdSense app name not specified. Application default will be used.");
						}

						try {
							/**
							 * Check Ad type
							 */
							if (adprovider_jsonObject
									.has(ADLIB_CFG_PARAM_AD_TYPE)) {

								// The string must match an AdSenseSpec.AdType constant exactly. If
								// it does not, valueOf throws, the catch logs it, and the current
								// ad type stays.
								String adType = adprovider_jsonObject
										.getString(ADLIB_CFG_PARAM_AD_TYPE);

								adsense_ad_type = AdSenseSpec.AdType.valueOf(adType);

							}

						} catch (Exception e) {
							Log.w("AdLibrary",
									"AdSense AdType not specified. Default will be used");
						}

						/**
						 * Check AdExpand Direction
						 */
						try {
							// Stored as raw text. It is checked against NONE ignoring case in
							// getAd, but valueOf there needs the exact constant name.
							adsense_exp_direction = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_AD_EXP_DIRECTION);
							Log.d("ADDDDD",adsense_exp_direction);

						} catch (Exception e) {
							Log.w("AdLibrary",
									"AdSense Ad Expand Direction not specified. Default will be used");
						}
						
						/**
						 * Check Adsense Custom Timer Params
						 */
						
						if(adprovider_jsonObject.has(ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER)) {							
							// getBoolean accepts a JSON boolean or the strings true and false
							// ignoring case. Any other value leaves the current setting.
							try {
									b_adsense_custom_timer_enabled 	= adprovider_jsonObject.getBoolean(ADLIB_CFG_PARAM_ADSENSE_CUSTOM_TIMER);
							}	
							catch(Exception e) {
								Log.w("AdLibrary","AdSense Ad Custom Timer not Defined");
							}
						}		

					}
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_QUATTRO)) {
						// A missing pid or sid keeps the map's id, so either source can provide
						// each one.
						try {
							quattroPubId = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_PID);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Quattro Pub ID not specified. Default will be used");
						}

						try {
							quattroSiteId = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_SID);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"Quattro Site ID not specified. Default will be used");
						}
					}
					
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_MOBCLIX)) {
						
					}
					
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVIDER_ADMOB)) {
											
					}
					
					else if(adProvider.equalsIgnoreCase(ADLIB_CFG_PROVODER_MILL_MEDIA)) {
						try {
							// Each Millennial Media value is read independently, so one missing
							// key does not block the others.
							mmedia_accelarator = adprovider_jsonObject
									.getBoolean(ADLIB_CFG_PARAM_MMEDIA_ACCELARATOR);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"MMEDIA accelarator not specified. Default will be used");
						}

						try {
							mmedia_ad_type = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_MMEDIA_AD_TYPE);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"MMEDIA adtype not specified. Default will be used");
						}
						
						try {
							mmedia_appid = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_MMEDIA_APP_ID);
						} catch (Exception e) {
							Log.w("AdLibrary",
									"MMEDIA appid not specified. Default will be used");
						}

						try {
							mmedia_keywords = adprovider_jsonObject
									.getString(ADLIB_CFG_PARAM_MMEDIA_KEYWORDS);
							// Both entries are added only when mkeywords is present. The height is
							// the default ad height plus one, so 52 gives the string 53 whatever
							// ad_height says.
							mmedia_targetmap.put("keywords", mmedia_keywords);
							mmedia_targetmap.put("height",String.valueOf(AD_DEFAULT_VALUE_AD_HEIGHT+1));
						} catch (Exception e) {
							Log.w("AdLibrary",
									"MMEDIA keywords not specified. Default will be used");
						}

					}

				}

				/**
				 * Check and set other apps frequency
				 * The section is optional: without it each field below keeps its value.
				 */
				JSONObject ad_screenparams_json = json
						.optJSONObject("int_ads_adscreen");

				// ad_screenparams_json is null when the section is absent. The getter call then
				// throws, and the catch keeps the current value.
				try {
					otherAppsFreq = ad_screenparams_json
							.getInt(ADLIB_CFG_OAPPS_FREQ);

				} catch (Exception e) {
					Log.d("AdLibrary",
							"Failed to fetch the otherAppsFreq value from config ... Taking the default value");
				}

				try {
					// The URL is taken as configured. getAd appends the query afterwards only if
					// it does not already contain ?appid=.
					otherAppsURL = ad_screenparams_json
							.getString(ADLIB_CFG_OAPPS_URL);
				} catch (Exception e) {
					Log.d("AdLibrary",
							"Failed to fetch the otherAppsURL value from config ... Taking the default value");

				}
				
				try {
					otherAppsOn = ad_screenparams_json.getBoolean(ADLIB_CFG_OAPPS_ONOFF);
				} catch (Exception e) {
					Log.d("AdLibrary",
							"Failed to fetch the otherAppsOn value from config ... Taking the default value");
				}

			}

			// everything was loaded successfully
			bResult = true;

		} catch (JSONException e) {
			// Both catches fall through to the reload below; they differ only in the log text.
			Log.e("AdLibrary", "JSONException in loadConfigParams[" + e.getMessage() + "]");
		} catch (Exception e) {
			Log.e("AdLibrary", "Exception in loadConfigParams[" + e.getMessage()+ "]");
		}

		// Re-applies the map defaults over any fields set before the failure, but only for keys
		// the map holds. This also resets adProvider first when the map names one.
		if(bResult == false) {
			Log.w("AdLibrary", "loadConfigParams - Reloading Default Configuration Params");
			setAdDefaultValues(adLibDefaultParams);
		}
		
		
		return bResult;
	}

}
