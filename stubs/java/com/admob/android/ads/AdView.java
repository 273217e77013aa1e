// Stand-in for the AdMob SDK's banner view (no registry serves it): a plain view that shows nothing.
package com.admob.android.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setRequestInterval(int seconds) {
	}

	public void requestFreshAd() {
	}
}
