package com.ralrino.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's redeem hub: answers GameCenterClient's redeem request, GET
 * /hub/redeem?app=..&code=.., on loopback from a codes file of lines "CODE page:count,page:count",
 * with "ok page:count,..." or "unknown"; 404 on any other path, 400 without app or code.
 */
public final class RedeemServer {

	/** Starts on the loopback address (port 0: any free port); stop it with stop(0). */
	public static HttpServer start(int port, File codesFile) throws IOException {
		Map<String, String> codes = new HashMap<>();
		for (String line : Files.readAllLines(codesFile.toPath(), StandardCharsets.UTF_8)) {
			String[] parts = line.trim().split("\\s+", 2);
			if (!parts[0].isEmpty()) {
				codes.put(parts[0], parts.length > 1 ? parts[1] : "");
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> params = new HashMap<>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String param : query == null ? new String[0] : query.split("&")) {
				String[] pair = param.split("=", 2);
				params.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
			}
			int status = 200;
			String reply;
			if (!exchange.getRequestURI().getPath().equals("/hub/redeem")) {
				status = 404;
				reply = "not found";
			} else if (!params.containsKey("app") || !params.containsKey("code")) {
				status = 400;
				reply = "app and code needed";
			} else {
				String pairs = codes.get(params.get("code"));
				reply = pairs == null ? "unknown" : ("ok " + pairs).trim();
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			System.out.println("RedeemServer: " + exchange.getRequestURI() + " -> " + status + " " + reply);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Usage: RedeemServer PORT CODES_FILE; the hub is then http://localhost:PORT/hub */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("RedeemServer on port " + server.getAddress().getPort());
	}
}
