/*
 * Stand-in for the outside services this program calls and that can't be had here (see README):
 *  - the session/token server (setting session_server_url): POST/GET/DELETE /session
 *  - JPush's push REST API (setting jpush_url): POST /v3/push
 *  - the ZT SMS gateway (setting sms_url): POST /sms
 * Tokens and received messages live in memory; GET /v3/push and GET /sms list what was received.
 * Run: java stubs/StubServer.java [port]   (default 9090)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

	private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();
	private static final List<String> PUSHES = new ArrayList<>();
	private static final List<String> SMS = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/session", StubServer::session);
		server.createContext("/v3/push", StubServer::push);
		server.createContext("/sms", StubServer::sms);
		server.start();
		System.out.println("stub server on localhost:" + port);
	}

	private static void session(HttpExchange ex) throws IOException {
		Map<String, String> q = params(ex.getRequestURI().getRawQuery());
		String method = ex.getRequestMethod();
		if ("POST".equals(method) && q.containsKey("userId")) {
			String token = UUID.randomUUID().toString().replace("-", "");
			TOKENS.put(token, Long.valueOf(q.get("userId")));
			send(ex, 200, "{\"rc\":0,\"msg\":\"\",\"token\":\"" + token + "\"}");
		} else if ("GET".equals(method)) {
			Long userId = q.get("token") == null ? null : TOKENS.get(q.get("token"));
			send(ex, 200, userId == null ? "{\"rc\":-30,\"msg\":\"invalid token\"}" : "{\"rc\":0,\"msg\":\"\",\"userId\":" + userId + "}");
		} else if ("DELETE".equals(method)) {
			TOKENS.remove(String.valueOf(q.get("token")));
			send(ex, 200, "{\"rc\":0,\"msg\":\"\"}");
		} else {
			send(ex, 400, "{\"rc\":-1,\"msg\":\"bad request\"}");
		}
	}

	private static void push(HttpExchange ex) throws IOException {
		if ("POST".equals(ex.getRequestMethod())) {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Only the presence of an Authorization header is checked and any body is stored; the
			// real JPush API verifies the credentials in that header and rejects a malformed push
			// payload.
			if (ex.getRequestHeaders().getFirst("Authorization") == null) {
				send(ex, 401, "{\"error\":{\"code\":1004,\"message\":\"Authentication failed\"}}");
				return;
			}
			synchronized (PUSHES) {
				PUSHES.add(body);
				System.out.println("push: " + body);
				send(ex, 200, "{\"sendno\":\"0\",\"msg_id\":\"" + PUSHES.size() + "\"}");
			}
		} else {
			synchronized (PUSHES) {
				send(ex, 200, "[" + String.join(",", PUSHES) + "]");
			}
		}
	}

	private static void sms(HttpExchange ex) throws IOException {
		if ("POST".equals(ex.getRequestMethod())) {
			Map<String, String> p = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String mobile = p.get("mobile");
			String content = p.get("content");
			if (p.get("username") == null || mobile == null || content == null) {
				send(ex, 200, "-1,missing parameter");
				return;
			}
			synchronized (SMS) {
				SMS.add("{\"mobile\":\"" + json(mobile) + "\",\"content\":\"" + json(content) + "\"}");
				System.out.println("sms to " + mobile + ": " + content);
				send(ex, 200, "1," + SMS.size());
			}
		} else {
			synchronized (SMS) {
				send(ex, 200, "[" + String.join(",", SMS) + "]");
			}
		}
	}

	private static String json(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
	}

	private static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<>();
		if (query == null || query.isEmpty()) {
			return map;
		}
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
			map.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
