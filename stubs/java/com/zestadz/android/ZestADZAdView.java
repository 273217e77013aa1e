// Stand-in for the ZestADZ SDK's banner view (no registry serves it): a plain view that shows
// nothing.
package com.zestadz.android;

import android.content.Context;
import android.widget.FrameLayout;

public class ZestADZAdView extends FrameLayout {
	public ZestADZAdView(Context context) {
		super(context);
	}

	public void setListener(ZestADZListener listener) {
	}

	public void displayAd() {
	}

	public interface ZestADZListener {
		void AdReturned(ZestADZAdView view);

		void AdFailed(ZestADZAdView view);
	}
}
