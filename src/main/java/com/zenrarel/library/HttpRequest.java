package com.zenrarel.library;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests that carry the application's headers.
 */
public class HttpRequest {
	private static String appid, version, platform, uuid;

	/**
	 * Keeps the headers that every later request sends.
	 */
	public static void setupHeaders(String appid_, String version_, String platform_, String uuid_) {
		appid = appid_;
		version = version_;
		platform = platform_;
		uuid = uuid_;
	}

	/**
	 * Returns the response body, or "" when the request fails or the status is not 200.
	 */
	public static String makeHttpRequest(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (appid != null) {
				conn.setRequestProperty("appid", appid);
				conn.setRequestProperty("version", version);
				conn.setRequestProperty("platform", platform);
				conn.setRequestProperty("uuid", uuid);
			}
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
					return "";
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0)
					body.write(buffer, 0, n);
				in.close();
				return body.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
