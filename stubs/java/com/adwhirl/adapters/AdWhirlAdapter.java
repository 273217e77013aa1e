// Stand-in for the AdWhirl SDK's adapter settings (no registry serves it).
package com.adwhirl.adapters;

public class AdWhirlAdapter {
	public static void setGoogleAdSenseAppName(String name) {
	}

	public static void setGoogleAdSenseCompanyName(String name) {
	}

	public static void setGoogleAdSenseChannel(String channel) {
	}

	public static void setGoogleAdSenseExpandDirection(String direction) {
	}
}
