package standin;

// The chat server the rooms talk to, for the server stand-in: the socket.io-style chat client's
// stand-in (com.c.a.a.a.j) reaches it over HTTP long-polling. /socket.io/connect opens a connection
// (optional uid), /socket.io/emit takes an event from it ("sub" [{gid,type}] joins a room, "pub"
// [{gid,type,data}] publishes a message to the room), /socket.io/poll hands over the events held for
// it, waiting a while when there are none, /socket.io/close ends it. A published message goes out as
// a "news" event ([data] with the server's msgid and time, in milliseconds, added) to every connection in the room;
// type "2" rooms are one-to-one: gid names the other member, who gets it in the room named by the
// sender. On "sub" a member is handed the messages her client has not had yet, once each (a private room:
// those the other member sent her; a group: the room's, after where she cleared it). Messages are kept per room: /msg/delete removes one's own, /msg/clear marks where a
// member cleared a room's history (served in GroupsPaths), /msg/share forwards a message to a group or a member, whom
// /user/contact lists (followed and following members). Qiniu's upload
// (/qiniu/upload, multipart token, key, file) keeps a file that is then served at /<key>.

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
	/** Where a member cleared a room's history: "uid/room" -> the last msgid cleared. */
	public static final Map<String, String> cleared = new ConcurrentHashMap<String, String>();
	/** The messages each member's client has had: "uid/msgid". */
	static final Set<String> had = ConcurrentHashMap.newKeySet();
	/** How long a poll waits for an event, in milliseconds. */
	static long pollWait = 20000;

	static String room(String type, String gid) {
		return (type == null || type.length() == 0 ? "1" : type) + ":" + gid;
	}

	/** Files uploaded to the media storage (Qiniu's stand-in) by key. */
	public static final Map<String, byte[]> media = new ConcurrentHashMap<String, byte[]>();

	/** Serves a file of the media storage by its path (/<key>). */
	static final StandIn.Handler serveMedia = r -> {
		byte[] data = media.get(r.path);
		if (data == null)
			data = StandIn.images.get(r.path);
		if (data == null)
			r.send(404, "text/plain", "no such file".getBytes("UTF-8"));
		else
			r.bytes(r.path.endsWith(".amr") ? "audio/amr" : "image/jpeg", data);
	};

	public void register() {
		StandIn.register("/qiniu/upload", r -> {
			String key = r.param("key", StandIn.newId());
			byte[] data = r.files.get("file");
			if (data == null) {
				r.send(400, "application/json", "{\"error\":\"no file\"}".getBytes("UTF-8"));
				return;
			}
			media.put("/" + key, data);
			StandIn.register("/" + key, serveMedia);
			r.json(new JSONObject().put("hash", Integer.toHexString(java.util.Arrays.hashCode(data))).put("key", key));
		});
		// Deletes one message of a room (one's own; msgid as the server gave it).
		StandIn.register("/msg/delete", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String msgid = r.param("msgid", "");
			List<JSONObject> l = TopicPaths.list(rooms, room(r.param("type", "1"), r.param("gid", "")));
			JSONObject found = null;
			synchronized (l) {
				for (JSONObject m : l)
					if (msgid.equals(m.optString("msgid")))
						found = m;
			}
			if (found == null) {
				BangPaths.retWithTime(r, "1", "消息不存在");
			} else if (!uid.equals(found.optString("uid"))) {
				BangPaths.retWithTime(r, "1", "只能删除自己的消息");
			} else {
				l.remove(found);
				BangPaths.okWithTime(r, null);
			}
		});
		// One's contacts to forward to: the members one follows and those who follow one.
		StandIn.register("/user/contact", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			java.util.Set<String> uids = new java.util.LinkedHashSet<String>();
			java.util.Set<String> mine = PlazaPaths.follows.get(uid);
			if (mine != null)
				uids.addAll(mine);
			for (Map.Entry<String, java.util.Set<String>> e : PlazaPaths.follows.entrySet())
				if (e.getValue().contains(uid))
					uids.add(e.getKey());
			uids.remove(uid);
			JSONArray data = new JSONArray();
			for (String u : uids) {
				if (StandIn.member(u) == null)
					continue;
				JSONObject row = new JSONObject();
				TopicPaths.author(row, u);
				data.put(row);
			}
			BangPaths.okWithTime(r, data);
		});
		// A message forwarded to a group (type 1) or to a member (type 2): msg {gid, type, data}.
		StandIn.register("/msg/share", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject msg;
			try {
				msg = new JSONObject(r.param("msg", ""));
			} catch (Exception e) {
				BangPaths.retWithTime(r, "1", "消息格式不对");
				return;
			}
			String type = r.param("type", msg.optString("type", "2"));
			String to = msg.optString("gid", "");
			if (to.length() == 0 || "2".equals(type) && StandIn.member(to) == null) {
				BangPaths.retWithTime(r, "1", "2".equals(type) ? "用户不存在" : "群不存在");
				return;
			}
			msg.put("type", type);
			JSONObject data = msg.optJSONObject("data");
			if (data == null)
				msg.put("data", data = new JSONObject());
			data.put("uid", uid);
			publish(null, msg);
			if ("2".equals(type)) {
				TopicPaths.list(TopicPaths.sharedTo, to).add(0, new JSONObject().put("from", uid).put("msg", msg)
						.put("memo", r.param("memo", "")).put("dateline", BangPaths.now()));
				MainTabPaths.addUnread(to, "pm_count");
			}
			BangPaths.okWithTime(r, null);
		});
		StandIn.register("/msgPic/", serveMedia);
		StandIn.register("/voice/", serveMedia);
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
				if ("sub".equals(name)) {
					c.rooms.add(room(a.optString("type"), a.optString("gid")));
					missed(c, a.optString("type"), a.optString("gid"));
				}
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
		String sender = data.optString("uid", from == null || from.uid == null ? "" : from.uid);
		data.put("msgid", StandIn.newId());
		data.put("time", String.valueOf(System.currentTimeMillis()));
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
			if (inRoom && (mine || !"2".equals(type)) || otherSide || mine) {
				c.events.add(event);
				if (c.uid != null)
					had.add(c.uid + "/" + data.getString("msgid"));
			}
		}
	}

	/** Hands a member who joins a room the messages her client has not had yet, once each. */
	static void missed(Conn c, String type, String gid) throws Exception {
		if (c.uid == null)
			return;
		boolean pm = "2".equals(type);
		List<JSONObject> l = TopicPaths.list(rooms, room(type, pm ? c.uid : gid));
		String mark = pm ? null : cleared.get(c.uid + "/" + room(type, gid));
		boolean after = mark == null || mark.length() == 0;
		synchronized (l) {
			for (JSONObject m : l) {
				if (after && (!pm || gid.equals(m.optString("uid"))) && had.add(c.uid + "/" + m.optString("msgid")))
					c.events.add(new JSONObject().put("name", "news").put("endpoint", "").put("args", new JSONArray().put(m)));
				after = after || m.optString("msgid").equals(mark);
			}
		}
	}

	/** The messages of a room, oldest first. */
	public static List<JSONObject> messages(String type, String gid) {
		List<JSONObject> l = rooms.get(room(type, gid));
		return l == null ? Collections.<JSONObject>emptyList() : l;
	}
}
