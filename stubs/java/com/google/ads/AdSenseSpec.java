// Stand-in for the AdSense for mobile SDK's ad request spec (no registry serves it): it keeps the
// values it is given.
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT, IMAGE, TEXT_IMAGE }

	public enum ExpandDirection { TOP, BOTTOM }

	public final String clientId;
	public AdType adType;
	public ExpandDirection expandDirection;

	public AdSenseSpec(String clientId) {
		this.clientId = clientId;
	}

	public AdSenseSpec setCompanyName(String companyName) {
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		this.adType = adType;
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean testEnabled) {
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection direction) {
		expandDirection = direction;
		return this;
	}
}
