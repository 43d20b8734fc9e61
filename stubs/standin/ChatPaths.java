package standin;

// The chat server the rooms talk to, for the server stand-in: the socket.io-style chat client's
// stand-in (com.c.a.a.a.j) reaches it over HTTP long-polling. /socket.io/connect opens a connection
// (optional uid), /socket.io/emit takes an event from it ("sub" [{gid,type}] joins a room, "pub"
// [{gid,type,data}] publishes a message to the room), /socket.io/poll hands over the events held for
// it, waiting a while when there are none, /socket.io/close ends it. A published message goes out as
// a "news" event ([data] with the server's msgid and time added) to every connection in the room;
// type "2" rooms are one-to-one: gid names the other member, who gets it in the room named by the
// sender. Messages are kept per room (for the history paths of the chat part).

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatPaths implements StandIn.Paths {
	/** One client connection: its uid (when given), its rooms and the events waiting for it. */
	static class Conn {
		String uid;
		final Set<String> rooms = ConcurrentHashMap.newKeySet();
		final LinkedBlockingQueue<JSONObject> events = new LinkedBlockingQueue<JSONObject>();
	}

	static final Map<String, Conn> conns = new ConcurrentHashMap<String, Conn>();
	/** Messages by room ("type:gid"), oldest first. */
	public static final Map<String, List<JSONObject>> rooms = new ConcurrentHashMap<String, List<JSONObject>>();
	/** How long a poll waits for an event, in milliseconds. */
	static long pollWait = 20000;

	static String room(String type, String gid) {
		return (type == null || type.length() == 0 ? "1" : type) + ":" + gid;
	}

	public void register() {
		StandIn.register("/socket.io/connect", r -> {
			String sid = StandIn.newId();
			Conn c = new Conn();
			c.uid = r.param("uid", r.uid());
			conns.put(sid, c);
			r.json(new JSONObject().put("sid", sid));
		});
		StandIn.register("/socket.io/close", r -> {
			conns.remove(r.param("sid", ""));
			r.json(new JSONObject().put("ret", "0"));
		});
		StandIn.register("/socket.io/poll", r -> {
			Conn c = conns.get(r.param("sid", ""));
			if (c == null) {
				r.send(404, "text/plain", "no such connection".getBytes("UTF-8"));
				return;
			}
			JSONArray out = new JSONArray();
			JSONObject first = c.events.poll(pollWait, TimeUnit.MILLISECONDS);
			if (first != null) {
				out.put(first);
				List<JSONObject> more = new ArrayList<JSONObject>();
				c.events.drainTo(more);
				for (JSONObject e : more)
					out.put(e);
			}
			r.json(out);
		});
		StandIn.register("/socket.io/emit", r -> {
			Conn c = conns.get(r.param("sid", ""));
			if (c == null) {
				r.send(404, "text/plain", "no such connection".getBytes("UTF-8"));
				return;
			}
			String name = r.param("name", "");
			JSONArray args = new JSONArray(r.param("args", "[]"));
			for (int i = 0; i < args.length(); i++) {
				JSONObject a = args.optJSONObject(i);
				if (a == null)
					continue;
				if ("sub".equals(name))
					c.rooms.add(room(a.optString("type"), a.optString("gid")));
				else if ("pub".equals(name))
					publish(c, a);
			}
			r.json(new JSONObject().put("ret", "0"));
		});
	}

	/** Keeps a published message and sends it to the room's connections. */
	static void publish(Conn from, JSONObject packet) throws Exception {
		String type = packet.optString("type", "1");
		String gid = packet.optString("gid");
		Object d = packet.opt("data");
		JSONObject data = d instanceof JSONObject ? new JSONObject(d.toString()) : new JSONObject().put("text", String.valueOf(d));
		String sender = data.optString("uid", from.uid == null ? "" : from.uid);
		data.put("msgid", StandIn.newId());
		data.put("time", String.valueOf(System.currentTimeMillis() / 1000));
		data.put("gid", gid);
		data.put("type", type);
		TopicPaths.list(rooms, room(type, gid)).add(data);
		String other = null;
		if ("2".equals(type))
			other = room(type, sender);
		JSONObject event = new JSONObject().put("name", "news").put("endpoint", "").put("args", new JSONArray().put(data));
		for (Conn c : conns.values()) {
			boolean mine = c == from;
			boolean inRoom = c.rooms.contains(room(type, gid));
			boolean otherSide = other != null && gid.equals(c.uid) && c.rooms.contains(other);
			if (inRoom && (mine || !"2".equals(type)) || otherSide || mine)
				c.events.add(event);
		}
	}

	/** The messages of a room, oldest first. */
	public static List<JSONObject> messages(String type, String gid) {
		List<JSONObject> l = rooms.get(room(type, gid));
		return l == null ? Collections.<JSONObject>emptyList() : l;
	}
}
