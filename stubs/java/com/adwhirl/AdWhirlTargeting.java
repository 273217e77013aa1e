// Stand-in for the AdWhirl SDK's targeting settings (no registry serves it).
package com.adwhirl;

public class AdWhirlTargeting {
	public static void setTestMode(boolean testMode) {
	}

	public static void setKeywords(String keywords) {
	}
}
