// Stand-in for the Flurry analytics SDK (no registry serves it): sessions and events are accepted
// and dropped, nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void onEvent(String eventName, Map<String, String> parameters) {
	}
}
