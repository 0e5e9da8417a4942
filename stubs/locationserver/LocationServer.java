/*
 * Stand-in for the location server that the library queries; it is not that service. It answers
 * GET /sdk/index?key=...&lac=...&cell=...&coor=... (or nid, sid and bid in place of lac and cell)
 * from the cells listed in cells.txt beside this file, and ignores coor.
 * Run from the project root: java stubs/locationserver/LocationServer.java PORT
 */
package locationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LocationServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("Location server stand-in on port " + server.getAddress().getPort());
	}

	/**
	 * Starts the stand-in on the loopback address.
	 * @param port the port, 0 for any free one
	 */
	public static HttpServer start(int port) throws IOException {
		Map<Map<String, String>, String[]> cells = new HashMap<>();
		for (String line : Files.readAllLines(Paths.get("stubs", "locationserver", "cells.txt"),
				StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				String[] row = line.split("\t");
				cells.put(parse(row[0]), row);
			}
		}
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, cells));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Map<Map<String, String>, String[]> cells)
			throws IOException {
		if (!exchange.getRequestURI().getPath().equals("/sdk/index")) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String key = query.remove("key");
		query.remove("coor");
		String[] row = cells.get(query);
		String json;
		if (key == null || key.isEmpty()) {
			json = "{\"resultcode\":\"2001\",\"reason\":\"key不能为空\"}";
		} else if (row == null) {
			json = "{\"resultcode\":\"2002\",\"reason\":\"没有找到该基站\"}";
		} else {
			json = "{\"resultcode\":\"2000\",\"reason\":\"查询成功\",\"result\":{\"lat\":" + quote(row[1])
					+ ",\"lon\":" + quote(row[2]) + ",\"radius\":" + quote(row[3])
					+ ",\"address\":" + quote(row[4]) + "}}";
		}
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Splits "a=1&b=2" into its decoded names and values. */
	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> pairs = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					pairs.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return pairs;
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
