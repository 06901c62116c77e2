/*
 * Redeems a code against a hub over HTTP and hands the parsed reply to a callback. init must run
 * first, because getInstance returns only what init stored and is null before that. redeem builds
 * the query URL, runs get on a worker thread while the caller blocks in join, and then parses the
 * reply on the caller's thread. Transport, status and parse failures all come out of redeem as
 * exceptions, and the callback runs only on success.
 */
package com.ralrino.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the game center hub. redeem sends GET {hub}/redeem?app=..&code=.. and reads a one-line
 * reply: "ok page:count,page:count" or "unknown". The System property redeem.hub replaces the hub.
 */
public final class GameCenterClient {

	/** Gets a redeem reply: {page, count} pairs, or null for an unknown code. */
	public interface Callback {
		void onResult(int[][] pairs);
	}

	/**
	 * Set only by init; a second call to init replaces it.
	 */
	private static GameCenterClient instance;

	private final String hub;

	private GameCenterClient(String hub) {
		this.hub = hub;
	}

	/** The app id goes with each redeem request instead. */
	public static void init(String hub, String appId) {
		instance = new GameCenterClient(System.getProperty("redeem.hub", hub));
	}

	public static GameCenterClient getInstance() {
		return instance;
	}

	/**
	 * The request runs on its own thread (no network on the main looper) and the caller waits for
	 * it; the callback is then called on the caller's thread. Any failure is thrown.
	 */
	public void redeem(String appId, String code, Callback cb) throws Exception {
		String url = this.hub + "/redeem?app=" + URLEncoder.encode(appId, "UTF-8") + "&code="
				+ URLEncoder.encode(code, "UTF-8");
		// One-element arrays carry the worker's reply and failure out of the lambda, whose
		// captured locals must be effectively final; join makes the worker's writes visible here.
		String[] reply = new String[1];
		Exception[] failure = new Exception[1];
		Thread thread = new Thread(() -> {
			try {
				reply[0] = get(url);
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		thread.start();
		thread.join();
		if (failure[0] != null) {
			throw failure[0];
		}
		// Parse errors such as a non-numeric page are thrown here, before the callback runs.
		cb.onResult(parse(reply[0]));
	}

	private static String get(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Each phase is limited to 5000 ms, so a silent hub ends in an IOException rather than an
		// endless wait.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("hub answered " + connection.getResponseCode());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
			// trim drops the reply's trailing newline, so "unknown" can match exactly in parse.
			return out.toString("UTF-8").trim();
		} finally {
			connection.disconnect();
		}
	}

	private static int[][] parse(String reply) throws IOException {
		if (reply.equals("unknown")) {
			return null;
		}
		if (!reply.startsWith("ok")) {
			throw new IOException("bad reply: " + reply);
		}
		// Example: "ok 3:2,5:1" leaves "3:2,5:1", which gives {{3,2},{5,1}}; a bare "ok" leaves ""
		// and gives an empty array, not null.
		String list = reply.substring(2).trim();
		String[] items = list.isEmpty() ? new String[0] : list.split(",");
		int[][] pairs = new int[items.length][2];
		for (int i = 0; i < items.length; i++) {
			// An item without ":" has no pair[1] and throws ArrayIndexOutOfBoundsException.
			String[] pair = items[i].trim().split(":");
			pairs[i][0] = Integer.parseInt(pair[0].trim());
			pairs[i][1] = Integer.parseInt(pair[1].trim());
		}
		return pairs;
	}
}
