// Stand-in for the Millennial Media SDK's banner view (no registry serves it): a plain view that
// shows nothing.
package com.millennialmedia.android;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Hashtable;

public class MMAdView extends FrameLayout {
	public MMAdView(Activity context, String appId, String adType, int refreshInterval,
			boolean testMode, boolean accelerate, Hashtable<String, String> metaData) {
		super(context);
	}

	public void setListener(MMAdListener listener) {
	}

	public interface MMAdListener {
	}
}
