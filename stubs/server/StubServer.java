// Stand-in for the fund company's JSON API: a small working server, answering by path only.
package server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Keeps its state from seed.json beside it and changes it with the requests. Each area of the app
 * registers the paths it calls (see the *Api classes). Run it alone with {@code java server.StubServer PORT}.
 */
public class StubServer {

	public static final String METHOD_PREFIX = "/ydapp/client-method/";

	/** One request: query and form parameters merged, with the cookie session it belongs to. */
	public static class Call {
		public final StubServer server;
		public final Map<String, String> params;
		public final Map<String, Object> cookieSession;
		public String contentType = "application/json;charset=UTF-8";
		/** The request's Host header, for answers that point back at this server. */
		public String host;

		Call(StubServer server, Map<String, String> params, Map<String, Object> cookieSession) {
			this.server = server;
			this.params = params;
			this.cookieSession = cookieSession;
		}

		/** A parameter, or "" when the request has none. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		/** The user whose sessionkey the request carries, or null. */
		public JsonObject user() {
			String idno = server.sessions.get(param("sessionkey"));
			return idno == null ? null : server.findUser(idno);
		}
	}

	/** Answers one path: a JsonElement or String is sent as text, a byte[] as it is. */
	public interface Handler {
		Object handle(Call call) throws Exception;
	}

	public final JsonObject state;
	/** sessionkey to the user's idno. */
	public final Map<String, String> sessions = new HashMap<String, String>();
	private final Map<String, Map<String, Object>> cookies = new HashMap<String, Map<String, Object>>();
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private HttpServer http;

	public StubServer(JsonObject seed) {
		state = seed;
		StartApi.register(this);
		HomeApi.register(this);
		LoginApi.register(this);
		MoreApi.register(this);
		BankApi.register(this);
		OpenAccountApi.register(this);
		SaveApi.register(this);
		TocashApi.register(this);
		QueryApi.register(this);
	}

	/** Starts a server with the seed's state on the port (0: a free one). */
	public static StubServer start(int port) throws Exception {
		InputStream in = new FileInputStream("stubs/server/seed.json");
		JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		in.close();
		StubServer server = new StubServer(seed);
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::serve);
		server.http.setExecutor(Executors.newCachedThreadPool());
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(Integer.parseInt(args[0]));
		System.out.println("stub server on " + server.url());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Registers a client method, answered at /ydapp/client-method/NAME.json. */
	public void on(String name, Handler handler) {
		handlers.put(METHOD_PREFIX + name + ".json", handler);
	}

	/** Registers any other path. */
	public void onPath(String path, Handler handler) {
		handlers.put(path, handler);
	}

	public static JsonObject ok(JsonElement body) {
		JsonObject answer = status("0", "成功");
		if (body != null) {
			answer.add("body", body);
		}
		return answer;
	}

	public static JsonObject fail(String code, String message) {
		return status(code, message);
	}

	private static JsonObject status(String code, String message) {
		JsonObject status = new JsonObject();
		status.addProperty("resp_code", code);
		status.addProperty("resp_msg", message);
		JsonObject answer = new JsonObject();
		answer.add("status", status);
		return answer;
	}

	public static JsonElement json(Object value) {
		return new Gson().toJsonTree(value);
	}

	/** The seeded or registered user with that ID number, or null. */
	public JsonObject findUser(String idno) {
		for (JsonElement user : state.getAsJsonArray("users")) {
			if (user.getAsJsonObject().get("idno").getAsString().equalsIgnoreCase(idno)) {
				return user.getAsJsonObject();
			}
		}
		return null;
	}

	/** The session kept for a JSESSIONID cookie (a captcha issued to it, say), or null. */
	public synchronized Map<String, Object> cookieSession(String cookie) {
		return cookies.get(cookie);
	}

	/** The row of the list whose member key holds that value, or null. */
	public static JsonObject find(JsonArray rows, String key, String value) {
		for (JsonElement row : rows) {
			if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	/** The member's text, or the fallback when the object has none. */
	public static String text(JsonObject object, String name, String fallback) {
		return object.has(name) ? object.get(name).getAsString() : fallback;
	}

	/** Starts a session for the user and returns its key. */
	public synchronized String newSession(JsonObject user) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, user.get("idno").getAsString());
		return key;
	}

	private void serve(HttpExchange exchange) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			parse(body.toString("UTF-8"), params);
			String cookie = null;
			String header = exchange.getRequestHeaders().getFirst("Cookie");
			if (header != null && header.startsWith("JSESSIONID=")) {
				cookie = header.substring("JSESSIONID=".length()).split(";")[0];
			}
			Map<String, Object> cookieSession;
			synchronized (this) {
				if (cookie == null || !cookies.containsKey(cookie)) {
					cookie = UUID.randomUUID().toString().replace("-", "");
					cookies.put(cookie, new HashMap<String, Object>());
				}
				cookieSession = cookies.get(cookie);
			}
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + cookie + "; Path=/");
			String path = exchange.getRequestURI().getPath();
			Handler handler = handlers.get(path);
			Call call = new Call(this, params, cookieSession);
			call.host = exchange.getRequestHeaders().getFirst("Host");
			Object answer;
			if (handler == null) {
				answer = null;
			} else {
				synchronized (this) {
					answer = handler.handle(call);
				}
			}
			byte[] bytes = answer == null ? null
					: answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes("UTF-8");
			if (bytes == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().add("Content-Type", call.contentType);
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	private static void parse(String query, Map<String, String> params) throws Exception {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}
}
