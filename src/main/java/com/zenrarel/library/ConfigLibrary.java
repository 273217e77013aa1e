package com.zenrarel.library;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Fetches the remote config text.
 */
public class ConfigLibrary {
	private static final String CONFIG_COPY = "config.txt";

	/**
	 * With keepCopy, a good fetch is stored on the device and a failed one returns the stored
	 * copy ("" when there is none).
	 */
	public static String getConfigFile(String url, Context context, boolean keepCopy) {
		String config = HttpRequest.makeHttpRequest(url);
		if (!keepCopy)
			return config;
		try {
			if (!config.equals("")) {
				FileOutputStream out = context.openFileOutput(CONFIG_COPY, Context.MODE_PRIVATE);
				out.write(config.getBytes("UTF-8"));
				out.close();
			} else {
				FileInputStream in = context.openFileInput(CONFIG_COPY);
				byte[] buffer = new byte[in.available()];
				in.read(buffer);
				in.close();
				config = new String(buffer, "UTF-8");
			}
		} catch (Exception e) {
		}
		return config;
	}
}
