// Stand-in for the Quattro SDK's banner view (no registry serves it): a plain view that shows
// nothing.
package com.qwapi.adclient.android.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.qwapi.adclient.android.AdRequestorEventsListener;
import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;

public class QWAdView extends FrameLayout {
	public QWAdView(Context context, String siteId, String publisherId, MediaType mediaType,
			Placement placement, DisplayMode displayMode, int displayInterval,
			AnimationType animationType, AdRequestorEventsListener listener, boolean autoStart) {
		super(context);
	}

	public void setTestMode(boolean testMode) {
	}
}
