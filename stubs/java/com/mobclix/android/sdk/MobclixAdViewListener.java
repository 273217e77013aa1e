// Stand-in for the Mobclix SDK's listener interface (no registry serves it).
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	void onSuccessfulLoad(MobclixAdView view);

	void onFailedLoad(MobclixAdView view, int errorCode);

	void onAdClick(MobclixAdView view);

	void onCustomAdTouchThrough(MobclixAdView view, String response);

	boolean onOpenAllocationLoad(MobclixAdView view, int openAllocationCode);
}
