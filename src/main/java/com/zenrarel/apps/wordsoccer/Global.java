package com.zenrarel.apps.wordsoccer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

/**
 * Values shared by all screens. Home.setupApp sets them before any request is made.
 */
public class Global {
	public static String uuid;
	public static String APPID;
	public static String version;
	public static String FLURRY_ID;
	/**
	 * The application's defaults that AdLibrary falls back on when the config lacks a value.
	 */
	public static HashMap<String, Object> adLibDefaultParams = new HashMap<String, Object>();

	/**
	 * True when the mobile or the Wi-Fi network is connected. A device without one of them has no
	 * info for it, which counts as not connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected());
	}
}
