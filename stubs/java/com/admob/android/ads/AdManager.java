// Stand-in for the AdMob SDK's settings (no registry serves it).
package com.admob.android.ads;

public class AdManager {
	public static void setTestDevices(String[] devices) {
	}
}
