// Stand-in for the game's web servers (config, beacon, scores, other-apps page and logs), which
// can't be had here. The app reaches it as an HTTP proxy on 127.0.0.1 (the JVM's http.proxyHost and
// http.proxyPort), so the URLs in the app stay as they are. Every answer is worked out from the
// requests it has received; it keeps the list of those requests.
package com.zenrarel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
	/** The key the app's scores are signed with (ScoreUploader's cr_key). */
	private static final String SCORE_KEY = "YOUR_SCORE_KEY";

	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/** The config text served for the config URL; the data file beside this class at first. */
	public String config;
	/** The country code the scores server sees for its callers. */
	public String country = "GB";
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private HttpServer server;

	private static class Player {
		String name, uuid, cc, platform;
		long score;
	}

	/** Starts the server and points the JVM's HTTP proxy at it. */
	public GameServer start() throws IOException {
		config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	/** Stops answering; the proxy setting stays, so requests fail as they would offline. */
	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri.toString());
		Map<String, String> q = query(uri.getRawQuery());
		String host = String.valueOf(uri.getHost()), path = uri.getPath();
		String platform = exchange.getRequestHeaders().getFirst("platform");
		String answer = null;
		if (host.equals("config.example")) {
			answer = config;
		} else if (host.equals("tracker.example")) {
			answer = "Successful";
		} else if (host.equals("scores.example") && path.endsWith("/cc")) {
			answer = country;
		} else if (host.equals("scores.example") && q.containsKey("unique")) {
			answer = "{\"suggestion\":\"" + suggestion(q.get("unique"), q.get("uuid")) + "\"}";
		} else if (host.equals("scores.example") && q.containsKey("load")) {
			try {
				answer = leaderboard(q.get("type"), q.get("uuid"), q.get("cc"));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		} else if (host.equals("scores.example") && q.containsKey("cr")) {
			answer = upload(q, platform);
		} else if (host.equals("ads.example") && path.equals("/htmlAd")) {
			String log = "http://ads.example/log?click=" + q.get("appid");
			answer = "<html><body><a href=\"http://ads.example/go?app=" + q.get("appid") + "&_AP_LOG_URL_="
					+ URLEncoder.encode(log, "UTF-8") + "&market://details?id=com.zenrarel.apps\">More games</a></body></html>";
		} else if (host.equals("ads.example")) {
			answer = "OK";
		}
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private synchronized boolean nameTaken(String name, String uuid) {
		Player p = players.get(name);
		return p != null && !p.uuid.equals(uuid);
	}

	/** "N" when the name is free or already the caller's, else the first free numbered variant. */
	private synchronized String suggestion(String name, String uuid) {
		if (!nameTaken(name, uuid))
			return "N";
		int n = 1;
		while (nameTaken(name + n, uuid))
			n++;
		return name + n;
	}

	private synchronized String upload(Map<String, String> q, String platform) {
		String credit = q.get("curr_credit");
		if (credit == null || !md5(credit + SCORE_KEY).equals(q.get("cr")) || nameTaken(q.get("name"), q.get("uuid")))
			return "Failed";
		Player p = new Player();
		p.name = q.get("name");
		p.uuid = q.get("uuid");
		p.cc = q.get("cc");
		p.platform = platform == null ? "A" : platform.substring(0, 1).toUpperCase();
		p.score = Long.parseLong(credit);
		players.values().removeIf(old -> old.uuid.equals(p.uuid));
		players.put(p.name, p);
		return "Successful";
	}

	/** Type 1 lists every player, type 2 the players of the caller's country. */
	private synchronized String leaderboard(String type, String uuid, String cc) throws JSONException {
		JSONObject scores = new JSONObject();
		int count = 0, rank = 0;
		long own = -1;
		for (Player p : players.values())
			if (p.uuid.equals(uuid))
				own = p.score;
		for (Player p : players.values()) {
			if ("2".equals(type) && !p.cc.equals(cc))
				continue;
			scores.put(p.name + ":::" + p.platform, p.score);
			count++;
			if (own >= 0 && p.score > own)
				rank++;
		}
		JSONObject json = new JSONObject();
		json.put("rank", own >= 0 ? String.valueOf(rank + 1) : "-");
		json.put("count", String.valueOf(count));
		json.put("scores", scores);
		return json.toString();
	}

	private static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
