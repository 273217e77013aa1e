/*
 * Checks how AdLibrary.getAd and getOtherApps choose their settings. A JSON config string
 * overrides a map of defaults unless the override flag is set, and a config that cannot be used
 * falls back to the defaults. getAd returns a LinearLayout holder whose child is the provider's
 * banner view, sized to the chosen ad height. getOtherApps and later banners fill AdLibrary's
 * static other-apps and AdSense fields, so the tests read their results from those statics.
 * defaults builds a complete defaults map, and config builds a config that names one provider,
 * gives it an empty section, and adds an adsense section and an other-apps section.
 */
package com.zenrarel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.adwhirl.AdWhirlLayout;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.millennialmedia.android.MMAdView;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.qwapi.adclient.android.view.QWAdView;
import com.zenrarel.apps.wordsoccer.AppTest;
import com.zenrarel.apps.wordsoccer.Home;
import com.zenrarel.apps.wordsoccer.R;
import com.zestadz.android.ZestADZAdView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest extends AppTest {

	/**
	 * A bare Activity hosts the views that getAd builds outside the app's own screens.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	static HashMap<String, Object> defaults(String provider) {
		HashMap<String, Object> d = new HashMap<String, Object>();
		d.put(AdLibrary.ADLIB_PARAM_PROVIDER_DEFAULT, provider);
		d.put(AdLibrary.ADLIB_PARAM_AD_ENABLED_DEFAULT, true);
		// Height 48, refresh 30 and other apps off with frequency 5 differ from the config's
		// values, so a test can tell which source won.
		d.put(AdLibrary.ADLIB_PARAM_AD_HEIGHT_DEFAULT, 48);
		d.put(AdLibrary.ADLIB_PARAM_AD_REFRESHINTERVAL_DEFAULT, 30);
		d.put(AdLibrary.ADLIB_PARAM_AD_BGCOLOR_DEFAULT, 0);
		d.put(AdLibrary.ADLIB_PARAM_ENABLE_FLURRY_EVENTS, true);
		d.put(AdLibrary.ADLIB_PARAM_ADSENSE_EXP_DIRECTION_DEFAULT, AdLibrary.ADSENSE_DIR_NONE);
		d.put(AdLibrary.ADLIB_PARAM_ADSENSE_CUSTOM_REFRESH_TIMER_DEFAULT, false);
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_URL_DEFAULT, "http://ads.example/default");
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_ONOFF_DEFAULT, false);
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_FREQ_DEFAULT, 5);
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_APPID_DEFAULT, "APP");
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_VERSION_DEFAULT, "2.0");
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_PLATFROM_DEFAULT, "android");
		d.put(AdLibrary.ADLIB_PARAM_OAPPS_UUID_DEFAULT, "DEVICE");
		return d;
	}

	static String config(String provider, String section) {
		// The config gives height 60, refresh 1 s and other apps on with frequency 2. The empty
		// object keyed by the provider's name is the section whose absence makes the config
		// unusable.
		return "{\"ext_ads_config\":{\"provider\":\"" + provider + "\",\"ad_enabled\":true,\"ad_height\":60,"
				+ "\"ad_refresh_interval\":1,\"" + provider + "\":{},\"adsense\":" + section + "},"
				+ "\"int_ads_adscreen\":{\"otherAppsOn\":true,\"otherapps_frequency\":2,\"otherapps_url\":\"http://ads.example/config\"}}";
	}

	LinearLayout ad(HashMap<String, Object> defaults, String config) {
		return (LinearLayout) AdLibrary.getAd(activity, defaults, config);
	}

	@Test
	public void theBannerIsPlacedInHomesAdLayoutAtStart() {
		Home home = startHome();
		LinearLayout holder = (LinearLayout) ((LinearLayout) home.findViewById(R.id.layout_ad)).getChildAt(0);
		assertTrue(holder.getChildAt(0) instanceof AdView);
		assertEquals(52, holder.getChildAt(0).getLayoutParams().height);
		assertEquals(View.VISIBLE, holder.getVisibility());
	}

	@Test
	public void theConfiguredProviderChoosesTheView() {
		String[] providers = { "admob", "adwhirl", "adsense", "quattro", "mmedia", "zestadz", "inmobi" };
		// Pairs each provider with its view class by index. The defaults always say admob, so the
		// view class shows the config's provider wins; inmobi gives MobclixMMABannerXLAdView.
		Class<?>[] views = { AdView.class, AdWhirlLayout.class, GoogleAdView.class, QWAdView.class, MMAdView.class,
				ZestADZAdView.class, MobclixMMABannerXLAdView.class };
		for (int i = 0; i < providers.length; i++) {
			LinearLayout holder = ad(defaults("admob"), config(providers[i], "{}"));
			assertEquals(providers[i], 1, holder.getChildCount());
			assertEquals(providers[i], views[i], holder.getChildAt(0).getClass());
			assertEquals(60, holder.getChildAt(0).getLayoutParams().height);
		}
	}

	@Test
	public void disabledOverriddenUnloadableAndFailingConfigs() {
		LinearLayout off = ad(defaults("admob"), config("admob", "{}").replace("\"ad_enabled\":true", "\"ad_enabled\":false"));
		// A disabled config hides the holder and adds no view.
		assertEquals(View.INVISIBLE, off.getVisibility());
		assertEquals(0, off.getChildCount());

		HashMap<String, Object> override = defaults("quattro");
		override.put(AdLibrary.ADLIB_PARAM_CONFIG_OVERIDE_ENABLED, true);
		// With the override flag set, the defaults win: quattro at height 48 instead of the
		// config's admob at 60.
		LinearLayout fromCode = ad(override, config("admob", "{}"));
		assertTrue(fromCode.getChildAt(0) instanceof QWAdView);
		assertEquals(48, fromCode.getChildAt(0).getLayoutParams().height);

		// no section for the configured provider: the whole config is dropped for the defaults
		LinearLayout unloadable = ad(defaults("admob"), config("admob", "{}").replace("\"admob\":{},", ""));
		assertTrue(unloadable.getChildAt(0) instanceof AdView);
		assertEquals(48, unloadable.getChildAt(0).getLayoutParams().height);
		// An empty config string also falls back to the defaults' provider.
		LinearLayout noConfig = ad(defaults("zestadz"), "");
		assertTrue(noConfig.getChildAt(0) instanceof ZestADZAdView);

		HashMap<String, Object> noColour = defaults("mobclix");
		// Without a background colour the build fails. The holder comes back empty but visible,
		// unlike the hidden holder of a disabled config.
		noColour.remove(AdLibrary.ADLIB_PARAM_AD_BGCOLOR_DEFAULT);
		LinearLayout failed = ad(noColour, "");
		assertEquals(0, failed.getChildCount());
		assertEquals(View.VISIBLE, failed.getVisibility());
	}

	@Test
	public void otherAppsComeFromTheConfigElseTheDefaultsWithTheAppendedQuery() {
		AdLibrary.getOtherApps(activity, defaults("admob"), config("admob", "{}"));
		// The URL comes from the config, and the query is built from the defaults' appid, version,
		// platform and uuid.
		assertEquals("http://ads.example/config?appid=APP&version=2.0&platform=android&uuid=DEVICE", AdLibrary.otherAppsURL);
		assertTrue(AdLibrary.otherAppsOn);
		assertEquals(2, AdLibrary.otherAppsFreq);

		AdLibrary.getOtherApps(activity, defaults("admob"), "{\"int_ads_adscreen\":{\"otherAppsOn\":true}}");
		// Without url and frequency, the whole other-apps section falls back to the defaults, so
		// otherAppsOn is false even though this config says true.
		assertEquals("http://ads.example/default?appid=APP&version=2.0&platform=android&uuid=DEVICE", AdLibrary.otherAppsURL);
		assertFalse(AdLibrary.otherAppsOn);
		assertEquals(5, AdLibrary.otherAppsFreq);

		// the banner that follows keeps the query once and loads a config that has no other-apps section
		String config = config("quattro", "{}");
		// The substring drops the other-apps section and closes the outer object with "}". The URL
		// stays the same, and its query is not appended a second time.
		LinearLayout holder = ad(defaults("admob"), config.substring(0, config.indexOf(",\"int_ads_adscreen\"")) + "}");
		assertEquals("http://ads.example/default?appid=APP&version=2.0&platform=android&uuid=DEVICE", AdLibrary.otherAppsURL);
		assertTrue(holder.getChildAt(0) instanceof QWAdView);
		assertEquals(60, holder.getChildAt(0).getLayoutParams().height);
	}

	@Test
	public void adSenseTakesTypeDirectionAndCustomRefreshTimerFromTheConfig() {
		ad(defaults("admob"), config("adsense", "{\"ad_type\":\"IMAGE\",\"exp_direction\":\"TOP\",\"custom_refresh_timer\":true}"));
		GoogleAdView view = AdLibrary.googleAdView;
		assertEquals(AdSenseSpec.AdType.IMAGE, AdLibrary.adSenseSpec.adType);
		assertEquals(AdSenseSpec.ExpandDirection.TOP, AdLibrary.adSenseSpec.expandDirection);
		// The custom timer turns the view's own refresh off (0 s) and calls showAds itself.
		assertEquals(0, view.autoRefreshSeconds);
		// Clearing shownSpec lets the wait see the next showAds call.
		view.shownSpec = null;
		// the custom timer asks for a fresh ad every ad_refresh_interval (1 s here)
		waitFor(() -> view.shownSpec != null);

		ad(defaults("admob"), config("adsense", "{\"exp_direction\":\"NONE\",\"custom_refresh_timer\":false}"));
		// the old banner's timer is gone: it no longer refreshes the new banner
		AdLibrary.googleAdView.shownSpec = null;
		// Waits 1.5 s, longer than the 1 s interval, before checking that nothing refreshed the
		// new banner.
		long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(null, AdLibrary.googleAdView.shownSpec);
		// Without the custom timer, the view refreshes itself every ad_refresh_interval, which is
		// 1 s here.
		assertEquals(1, AdLibrary.googleAdView.autoRefreshSeconds);
		// ad_type is absent from this config, and adType still reads IMAGE. Direction NONE leaves
		// expandDirection null.
		assertEquals(AdSenseSpec.AdType.IMAGE, AdLibrary.adSenseSpec.adType);
		assertEquals(null, AdLibrary.adSenseSpec.expandDirection);
	}
}
