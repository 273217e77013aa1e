package com.zenrarel.apps.wordsoccer;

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
}
