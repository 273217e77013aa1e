/*
 * Builds GET request URLs for an ad server and a score server and returns each response body as a
 * string, with any failure turned into an empty string. All methods are static and share APPID,
 * version and a lazily fetched country code cc. setupApp replaces the first two, so it should run
 * before the requests whose URLs carry them.
 */
package com.zenrarel.apps.wordsoccer;

import com.zenrarel.library.HttpRequest;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ScoreUploader {
	private static String APPID = "YOUR_APP_ID";
	private static String version = "1.1";
	private static String ADGEN_URL = "http://ads.example/adgen?appid=";
	private static String baseURL = "http://scores.example/wqscore?";
	private static String cr_key = "YOUR_SCORE_KEY";
	/**
	 * Country code cached for the process. It is filled on the first leaderboard, uniqueness or
	 * upload call, and fetched again while it is null or empty.
	 */
	private static String cc;

	public static void setupApp(String APPID_, String version_) {
		APPID = APPID_;
		version = version_;
	}

	public static String LoadAdURLs(String currentAd) {
		String responseString = "";
		try {
			String urlStringUpload = ADGEN_URL + APPID;
			urlStringUpload += "&currentAd=" + currentAd + "&version=" + version;
			responseString = HttpRequest.makeHttpRequest(urlStringUpload);
		} catch (Exception e) {
		}
		return responseString;
	}

	/**
	 * Maps a value from 0 to 15 to one lowercase hex digit, so 9 gives '9' and 11 gives 'b'.
	 */
	public static char getChar(int x) {
		if (x < 10)
			return (char) (x + '0');
		else
			return (char) (x + 'a' - 10);
	}

	public static String md5(String s) {
		try {
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < messageDigest.length; i++) {
				// Masking before shifting keeps the signed byte from giving a negative value. Byte
				// 0xA3 gives a high nibble of 10 ('a') and a low nibble of 3, so "a3"; a 16-byte
				// digest yields 32 characters.
				int highNibble = (messageDigest[i] & 0xf0) >> 4;
				hexString.append(getChar(highNibble));
				int lowNibble = (messageDigest[i] & 0x0f);
				hexString.append(getChar(lowNibble));
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String fetchCountryCode() {
		String responseString = "";
		try {
			String urlStringUpload = "http://scores.example/wqscore/cc";
			urlStringUpload += "?version=" + version;
			responseString = HttpRequest.makeHttpRequest(urlStringUpload);
		} catch (Exception e) {
		}
		return responseString;
	}

	public static String LoadLeaderBoard(String type_, String username_,
			String curr_credit_, String uuid_) {
		String responseString = "";
		try {
			// An empty reply from fetchCountryCode leaves cc empty, so the fetch is tried again on
			// the next call.
			if (cc == null || "".equals(cc)) {

				cc = fetchCountryCode();
			}
			String urlStringUpload = baseURL;
			urlStringUpload += "type=" + type_;
			// Only the name is URL-encoded; the other values are appended as given.
			urlStringUpload += "&name="
					+ URLEncoder.encode(username_, "UTF-8");
			urlStringUpload += "&uuid=" + uuid_;
			urlStringUpload += "&cc=" + cc;
			urlStringUpload += "&load=load";
			urlStringUpload += "&curr_credit=" + curr_credit_;
			urlStringUpload += "&version=" + version;
			responseString = HttpRequest.makeHttpRequest(urlStringUpload);

		} catch (Exception e) {
		}
		return responseString;
	}

	public static String checkUserNameUniqueness(String username_, String uuid_) {
		String responseString;
		try {
			if (cc == null || "".equals(cc)) {

				cc = fetchCountryCode();
			}
			String urlStringUpload = baseURL;
			urlStringUpload += "unique=" + URLEncoder.encode(username_, "UTF-8");
			urlStringUpload += "&cc=" + cc;
			urlStringUpload += "&version=" + version;
			urlStringUpload += "&appid=" + APPID;
			urlStringUpload += "&uuid=" + uuid_;
			responseString = HttpRequest.makeHttpRequest(urlStringUpload);
			System.out.println("User Uniqueness http request made is -- >>" + urlStringUpload);
		} catch (Exception e) {
			// A failed encoding or request yields an empty string, as in the other request
			// methods.
			responseString = "";
		}
		return responseString;
	}

	public static String uploadScores(String username_, long curr_credit_,
			String uuid) {
		String responseString = "";
		try {
			// Checksum sent with the score: the MD5 hex of the decimal credit followed by cr_key.
			// For example, credit 120 hashes the string "120" plus the key.
			String cr = md5(String.valueOf(curr_credit_) + cr_key);

			if (cc == null || "".equals(cc)) {
				cc = fetchCountryCode();
			}
			String urlStringUpload = baseURL;
			urlStringUpload += "uuid=" + uuid;
			urlStringUpload += "&name="
					+ URLEncoder.encode(username_, "UTF-8");
			urlStringUpload += "&appid=" + APPID;
			urlStringUpload += "&curr_credit=" + curr_credit_;
			urlStringUpload += "&cc=" + cc;
			urlStringUpload += "&cr=" + cr;
			urlStringUpload += "&version=" + version;
			responseString = HttpRequest.makeHttpRequest(urlStringUpload);
		} catch (Exception e) {
		}
		return responseString;
	}
}
