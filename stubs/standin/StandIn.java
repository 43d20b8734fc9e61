package standin;

// Stands in for the app's own HTTP server, which can't be had: one server that the code reaches
// under many host names (open.app.example, api.group.example, images.example, ...). This is a small
// working replacement on this machine (the JDK's com.sun.net.httpserver): it keeps its state in
// memory, answers by path whatever host the request names, and keeps sessions by cookie. The app
// reaches it through the JVM's proxy settings (http.proxyHost/http.proxyPort, and
// https.proxyHost/https.proxyPort for https addresses), which HttpURLConnection and the app's
// HttpClientFactory follow (through RequestLineFront, which passes on what the JDK's server would
// refuse in a request line). Each part adds its paths in a file of
// its own (standin.<Part>Paths implementing StandIn.Paths, named in PARTS below).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class StandIn {

	/** Does the work of one path. */
	public interface Handler {
		void handle(Req r) throws Exception;
	}

	/** A part's paths: its register() calls StandIn.register(path, handler) for each. */
	public interface Paths {
		void register();
	}

	/** The parts' path files; a name whose class is not there (yet) is skipped. */
	static final String[] PARTS = { "standin.StartPaths", "standin.StartRestPaths", "standin.BangPaths", "standin.ChatPaths",
			"standin.DiaryPaths", "standin.GroupsPaths", "standin.MainTabPaths", "standin.MessagesPaths", "standin.PhotoPaths",
			"standin.PlazaPaths", "standin.ProfilePaths", "standin.SdkPaths", "standin.SharePaths",
			"standin.TopicPaths" };

	/** The code a request without a valid session gets, as the client checks it. */
	public static final String NOT_LOGGED_IN = "100001";

	static final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();

	/** Members by uid: JSON objects with uid, email, password (as sent, md5) and profile fields. */
	public static final Map<String, JSONObject> members = new ConcurrentHashMap<String, JSONObject>();
	/** Session cookie value -> uid. */
	static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** Stored images by path (as served under /standin/img/). */
	static final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
	static final AtomicInteger ids = new AtomicInteger(100000);
	public static final String SESSION_COOKIE = "SID";

	/** A small grey PNG, served for image paths that hold nothing stored. */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGPoWHWGJMQwqmFUw/DVAADcxP4QxZpKgQAAAABJRU5ErkJggg==");

	private static HttpServer server;
	/** Where the app's requests come in (RequestLineFront), passed on to server. */
	private static RequestLineFront front;

	public static void register(String path, Handler handler) {
		if (handlers.put(path, handler) != null)
			System.err.println("standin: " + path + " is registered twice; the later one answers");
	}

	/** Starts the server on 127.0.0.1 (port 0 = any free one), registers the parts' paths and
	 * points the JVM's http proxy at it. Returns the port. */
	public static synchronized int start(int port) throws IOException {
		if (server != null)
			return front.port();
		for (String name : PARTS) {
			try {
				((Paths) Class.forName(name).getDeclaredConstructor().newInstance()).register();
			} catch (ClassNotFoundException e) {
				// that part has no paths yet
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(name, e);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
		server.createContext("/", StandIn::dispatch);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		front = new RequestLineFront(port, server.getAddress().getPort());
		useAsProxy();
		return front.port();
	}

	/** Sets http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort so that the app's
	 * requests come here. (The app's HttpClientFactory clients send an https request to the proxy
	 * as it is, untunnelled, as they do plain http.) */
	public static void useAsProxy() {
		String port = String.valueOf(front.port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
	}

	public static synchronized void stop() {
		if (server != null) {
			front.close();
			front = null;
			server.stop(0);
			server = null;
			handlers.clear();
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
	}

	/** Forgets the members, sessions, stored images, diaries and chat rooms (for tests that want a fresh server). */
	public static void reset() {
		members.clear();
		sessions.clear();
		images.clear();
		DiaryPaths.diaries.clear();
		ChatPaths.rooms.clear();
	}

	public static String newId() {
		return String.valueOf(ids.incrementAndGet());
	}

	public static JSONObject member(String uid) {
		return uid == null ? null : members.get(uid);
	}

	/** Keeps an uploaded image and gives back the URL it is served under. */
	public static String storeImage(byte[] data) {
		String path = "/standin/img/" + newId() + ".png";
		images.put(path, data);
		return "http://img.standin.example" + path;
	}

	static boolean isImagePath(String path) {
		String p = path.toLowerCase();
		return p.startsWith("/standin/img/") || p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")
				|| p.endsWith(".gif") || p.endsWith(".bmp") || p.endsWith(".webp");
	}

	static void dispatch(HttpExchange ex) throws IOException {
		Req r = new Req(ex);
		try {
			r.read();
			Handler h = handlers.get(r.path);
			if (h == null) {
				// a path registered with a trailing slash also serves what follows it
				String best = null;
				for (String p : handlers.keySet())
					if (p.endsWith("/") && r.path.startsWith(p) && (best == null || p.length() > best.length()))
						best = p;
				if (best != null)
					h = handlers.get(best);
			}
			if (h != null) {
				h.handle(r);
			} else if ("GET".equals(r.method) && isImagePath(r.path)) {
				byte[] data = images.get(r.path);
				r.bytes("image/png", data != null ? data : PNG);
			} else {
				System.err.println("standin: no path " + r.method + " " + ex.getRequestURI());
				r.send(404, "application/json", new JSONObject().put("ret", "404").put("msg", "no such path")
						.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!r.sent)
				r.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** One request: its parameters (query, url-encoded form, multipart), cookies and the answer. */
	public static class Req {
		public final HttpExchange ex;
		public final String method;
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		/** Multipart file parts by field name. */
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();
		public final Map<String, String> cookies = new HashMap<String, String>();
		/** The request body as sent. */
		public byte[] body = new byte[0];
		boolean sent;

		Req(HttpExchange ex) {
			this.ex = ex;
			this.method = ex.getRequestMethod();
			String p = ex.getRequestURI().getPath();
			this.path = p == null || p.length() == 0 ? "/" : p;
		}

		void read() throws IOException {
			String q = ex.getRequestURI().getRawQuery();
			if (q != null)
				parseForm(q);
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			if (cookie != null)
				for (String c : cookie.split(";")) {
					int i = c.indexOf('=');
					if (i > 0)
						cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
				}
			body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (body.length == 0)
				return;
			if (type != null && type.toLowerCase().startsWith("multipart/")) {
				int b = type.indexOf("boundary=");
				String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
				parseMultipart(body, boundary);
			} else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) {
				parseForm(new String(body, StandardCharsets.ISO_8859_1));
			}
		}

		void parseForm(String s) {
			for (String kv : s.split("&")) {
				if (kv.length() == 0)
					continue;
				int i = kv.indexOf('=');
				String k = i < 0 ? kv : kv.substring(0, i);
				// a name without "=" is a null value (how the client's form encoder writes null)
				String v = i < 0 ? null : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
				params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), v);
			}
		}

		void parseMultipart(byte[] body, String boundary) {
			byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int pos = indexOf(body, delim, 0);
			while (pos >= 0) {
				int start = pos + delim.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
					break;
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				int next = indexOf(body, delim, start);
				if (headEnd < 0 || next < 0)
					break;
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				int end = next - 2; // the CRLF before the delimiter
				byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
				String name = attr(head, "name");
				if (name != null) {
					if (attr(head, "filename") != null)
						files.put(name, content);
					else
						params.put(name, new String(content, StandardCharsets.UTF_8));
				}
				pos = next;
			}
		}

		static String attr(String head, String key) {
			int i = head.indexOf("; " + key + "=\"");
			if (i < 0)
				return null;
			int s = i + key.length() + 4;
			return head.substring(s, head.indexOf('"', s));
		}

		static int indexOf(byte[] a, byte[] b, int from) {
			outer: for (int i = from; i <= a.length - b.length; i++) {
				for (int j = 0; j < b.length; j++)
					if (a[i + j] != b[j])
						continue outer;
				return i;
			}
			return -1;
		}

		static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		}

		/** A parameter from the query or the body, or null. */
		public String param(String name) {
			return params.get(name);
		}

		public String param(String name, String fallback) {
			String v = params.get(name);
			return v == null ? fallback : v;
		}

		/** The uid of this request's session, or null. */
		public String uid() {
			String token = cookies.get(SESSION_COOKIE);
			return token == null ? null : sessions.get(token);
		}

		/** The session's uid; when there is none, answers the not-logged-in code and gives null. */
		public String requireUid() throws Exception {
			String uid = uid();
			if (uid == null || !members.containsKey(uid))
				ret(NOT_LOGGED_IN, "没有登录或登录超时");
			return uid;
		}

		/** Starts a session for uid: the answer sets the session cookie. */
		public void startSession(String uid) {
			String token = UUID.randomUUID().toString().replace("-", "");
			sessions.put(token, uid);
			// The app reaches this one server under many host names; the cookie is set for the
			// host's top-level name (".example"), so the client sends it to all of them.
			String host = ex.getRequestURI().getHost();
			if (host == null)
				host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
			String domain = host.indexOf('.') < 0 ? "" : "; Domain=" + host.substring(host.lastIndexOf('.'));
			ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/" + domain);
		}

		public void endSession() {
			String token = cookies.get(SESSION_COOKIE);
			if (token != null)
				sessions.remove(token);
		}

		/** Answers {"ret":code,"msg":msg}. */
		public void ret(String code, String msg) throws Exception {
			json(new JSONObject().put("ret", code).put("msg", msg));
		}

		/** Answers {"ret":"0","msg":"成功","data":data} (data left out when null). */
		public void ok(Object data) throws Exception {
			JSONObject o = new JSONObject().put("ret", "0").put("msg", "成功");
			if (data != null)
				o.put("data", data);
			json(o);
		}

		/** Answers a JSON text (a JSONObject, JSONArray or anything whose toString is JSON). */
		public void json(Object json) throws IOException {
			send(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
		}

		public void bytes(String contentType, byte[] data) throws IOException {
			send(200, contentType, data);
		}

		void send(int status, String contentType, byte[] data) throws IOException {
			sent = true;
			ex.getResponseHeaders().set("Content-Type", contentType);
			ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
			OutputStream out = ex.getResponseBody();
			out.write(data);
			out.close();
		}
	}

	/** Runs the stand-in alone: java ... standin.StandIn [port] */
	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("standin: listening on 127.0.0.1:" + port + ", paths " + new java.util.TreeSet<String>(handlers.keySet()));
	}
}
