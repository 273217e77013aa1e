// Stand-in for the Mobclix SDK's ad view (no registry serves it): a plain view that fetches and
// shows nothing.
package com.mobclix.android.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class MobclixAdView extends FrameLayout {
	public MobclixAdView(Context context) {
		super(context);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
	}

	public void setRefreshTime(long refreshTime) {
	}

	public void getAd() {
	}
}
