// Stand-in for the socket.io-style chat client (com.c.a.a.a.j under the client's obfuscated names),
// which no registry serves in this form. It speaks to the chat stand-in (standin.ChatPaths) over plain
// HTTP long-polling: /socket.io/connect gives a session id, /socket.io/poll waits for the events the
// server holds for it, /socket.io/emit sends one. Requests go through HttpURLConnection, so the JVM
// proxy settings apply. Callbacks run on the main thread.
//   c(uri, b)          connects (the library's connect(client, uri, callback))
//   a(c|d|h|ag)        sets the disconnect / error / JSON / reconnect callback
//   a(event, f), b(event, f)   listens for an event (on / addListener)
//   a(event, JSONArray)        emits an event
//   a(endpoint, b)     joins an endpoint ("/chat") on the same connection (the library's of())
//   b()                disconnects; c() tells whether connected
package com.c.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class j {
	private static final Handler main = new Handler(Looper.getMainLooper());

	private final String base;
	private final String endpoint;
	private final j root;
	private volatile String sid;
	private volatile boolean connected;
	private final List<j> endpoints = new CopyOnWriteArrayList<j>();
	private final Map<String, List<f>> listeners = new ConcurrentHashMap<String, List<f>>();
	private c disconnectCallback;
	private d errorCallback;
	private h jsonCallback;
	private ag reconnectCallback;

	private j(String base, String endpoint, j root) {
		this.base = base;
		this.endpoint = endpoint;
		this.root = root == null ? this : root;
	}

	/** Connects to the chat server at uri (its query, such as uid=..., is passed on). */
	public static void c(final String uri, final b callback) {
		new Thread("chat-connect") {
			public void run() {
				String u = uri;
				String query = "";
				int q = u.indexOf('?');
				if (q >= 0) {
					query = "&" + u.substring(q + 1);
					u = u.substring(0, q);
				}
				if (u.endsWith("/"))
					u = u.substring(0, u.length() - 1);
				final j client = new j(u, "", null);
				try {
					JSONObject answer = new JSONObject(client.request("/socket.io/connect", "x=1" + query));
					client.sid = answer.getString("sid");
					client.connected = true;
				} catch (final Exception e) {
					post(new Runnable() {
						public void run() {
							callback.a(e, null);
						}
					});
					return;
				}
				post(new Runnable() {
					public void run() {
						callback.a(null, client);
					}
				});
				client.poll();
			}
		}.start();
	}

	public void a(c callback) {
		disconnectCallback = callback;
	}

	public void a(d callback) {
		errorCallback = callback;
	}

	public void a(h callback) {
		jsonCallback = callback;
	}

	public void a(ag callback) {
		reconnectCallback = callback;
	}

	/** Listens for an event. */
	public void a(String event, f callback) {
		b(event, callback);
	}

	/** Adds a listener for an event. */
	public void b(String event, f callback) {
		List<f> list = listeners.get(event);
		if (list == null) {
			list = new CopyOnWriteArrayList<f>();
			listeners.put(event, list);
		}
		list.add(callback);
	}

	/** Emits an event with its arguments. */
	public void a(final String event, final JSONArray args) {
		new Thread("chat-emit") {
			public void run() {
				try {
					root.request("/socket.io/emit", "sid=" + enc(root.sid) + "&endpoint=" + enc(endpoint) + "&name="
							+ enc(event) + "&args=" + enc(String.valueOf(args)));
				} catch (final IOException e) {
					fireError(e.toString());
				}
			}
		}.start();
	}

	/** Joins an endpoint on this connection. */
	public void a(String path, final b callback) {
		final j sub = new j(base, path, root);
		root.endpoints.add(sub);
		post(new Runnable() {
			public void run() {
				callback.a(null, sub);
			}
		});
	}

	/** Disconnects. */
	public void b() {
		root.connected = false;
		final String s = root.sid;
		new Thread("chat-close") {
			public void run() {
				try {
					root.request("/socket.io/close", "sid=" + enc(s));
				} catch (IOException e) {
					// already gone
				}
			}
		}.start();
	}

	/** Whether the connection is up. */
	public boolean c() {
		return root.connected;
	}

	private void poll() {
		while (connected) {
			try {
				JSONArray events = new JSONArray(request("/socket.io/poll", "sid=" + enc(sid)));
				for (int i = 0; i < events.length(); i++)
					deliver(events.getJSONObject(i));
			} catch (final Exception e) {
				if (!connected)
					return;
				connected = false;
				post(new Runnable() {
					public void run() {
						for (j client : all())
							if (client.disconnectCallback != null)
								client.disconnectCallback.a(e);
					}
				});
				return;
			}
		}
	}

	private List<j> all() {
		List<j> list = new ArrayList<j>();
		list.add(this);
		list.addAll(endpoints);
		return list;
	}

	private void deliver(final JSONObject event) {
		final String name = event.optString("name");
		final JSONArray args = event.optJSONArray("args");
		final String to = event.optString("endpoint", "");
		post(new Runnable() {
			public void run() {
				for (j client : all()) {
					if (!client.endpoint.equals(to))
						continue;
					List<f> list = client.listeners.get(name);
					if (list != null)
						for (f callback : list)
							callback.a(name, args == null ? new JSONArray() : args);
					else if (client.jsonCallback != null && args != null && args.optJSONObject(0) != null)
						client.jsonCallback.a(args.optJSONObject(0));
				}
			}
		});
	}

	private void fireError(final String error) {
		post(new Runnable() {
			public void run() {
				for (j client : root.all())
					if (client.errorCallback != null)
						client.errorCallback.a(error);
			}
		});
	}

	private String request(String path, String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(60000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		if (conn.getResponseCode() != 200)
			throw new IOException("chat server answered " + conn.getResponseCode());
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0)
			data.write(buf, 0, n);
		in.close();
		return data.toString("UTF-8");
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void post(Runnable r) {
		main.post(r);
	}
}
