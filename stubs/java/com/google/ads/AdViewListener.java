// Stand-in for the AdSense for mobile SDK's listener interface (no registry serves it).
package com.google.ads;

public interface AdViewListener {
	void onStartFetchAd();

	void onFinishFetchAd();

	void onAdFetchFailure();

	void onClickAd();
}
