// Stand-in for the AdSense for mobile SDK's ad view (no registry serves it): a plain view that
// fetches and shows nothing; it keeps the spec and refresh time it was given.
package com.google.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class GoogleAdView extends FrameLayout {
	private AdViewListener listener;
	public AdSenseSpec shownSpec;
	public int autoRefreshSeconds;

	public GoogleAdView(Context context) {
		super(context);
	}

	public AdViewListener getAdViewListener() {
		return listener;
	}

	public void setAdViewListener(AdViewListener listener) {
		this.listener = listener;
	}

	public void setAutoRefreshSeconds(int seconds) {
		autoRefreshSeconds = seconds;
	}

	public void showAds(AdSenseSpec spec) {
		shownSpec = spec;
	}
}
