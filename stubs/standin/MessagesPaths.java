package standin;

// The messages part's paths of the server stand-in: the message board, my conversations
// (/msg/board, one row per member I exchanged private messages with and per group room I belong
// to, built from the chat stand-in's rooms, and the group system messages' row from GroupsPaths; /msg/latest gives one row again and marks it read;
// /msg/delsession hides a conversation until a newer message comes), my notifications
// (/haoyou/notify: who followed me and who replied to my topics, from PlazaPaths' follows and
// TopicPaths' floors; /haoyou/notify/del), my friends' activity (/haoyou/doing: the topics of the
// members I follow, from BangPaths), a member's fans and follows (/haoyou/fans, /haoyou/follow),
// remark names (/haoyou/notes/new), a bang's members by join order or distance (/bang/members) and
// the diary privacy (/user/member/album). Reminders, "show me nearby" and reply privacy go through
// /user/member/update, which StartPaths serves. Listing the notifications or the activity sets the
// member's matching unread count (MainTabPaths: notify_count, doing_count) back to 0; the unread
// private messages (pm_count) are those the board counts, until their conversation is read.

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagesPaths implements StandIn.Paths {
	/** When each member last read a conversation (her uid -> "2:peer" or "1:gid" -> milliseconds). */
	static final Map<String, Map<String, Long>> readAt = new ConcurrentHashMap<String, Map<String, Long>>();
	/** When each member deleted a conversation from her board (same keys). */
	static final Map<String, Map<String, Long>> deletedAt = new ConcurrentHashMap<String, Map<String, Long>>();
	/** Notification ids each member deleted. */
	static final Map<String, Set<String>> deletedNotes = new ConcurrentHashMap<String, Set<String>>();
	/** Remark names each member gave others: uid -> other -> name. */
	public static final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<String, Map<String, String>>();

	static <V> Map<String, V> map(Map<String, Map<String, V>> m, String key) {
		Map<String, V> v = m.get(key);
		if (v == null) {
			v = new ConcurrentHashMap<String, V>();
			Map<String, V> old = ((ConcurrentHashMap<String, Map<String, V>>) m).putIfAbsent(key, v);
			if (old != null)
				v = old;
		}
		return v;
	}

	static String nickname(JSONObject m, String uid) {
		return m == null ? uid : m.optString("nickname", m.optString("email", uid));
	}

	/** A chat message's time in milliseconds (a value in seconds is brought to milliseconds). */
	static long time(JSONObject msg) {
		try {
			long t = Long.parseLong(msg.optString("time", "0"));
			return t < 100000000000L ? t * 1000 : t;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The text a board row shows for a chat message. */
	static String preview(JSONObject msg) {
		String mtype = msg.optString("mtype", "100");
		if (mtype.equals("101"))
			return "[图片]";
		if (mtype.equals("102"))
			return "[语音]";
		return msg.optString("text", "");
	}

	/** uid's conversation with peer, oldest first: what each sent the other. */
	static List<JSONObject> conversation(String uid, String peer) {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject m : snapshot(ChatPaths.messages("2", peer)))
			if (uid.equals(m.optString("uid")))
				all.add(m);
		for (JSONObject m : snapshot(ChatPaths.messages("2", uid)))
			if (peer.equals(m.optString("uid")))
				all.add(m);
		Collections.sort(all, (a, b) -> Long.compare(time(a), time(b)));
		return all;
	}

	static List<JSONObject> snapshot(List<JSONObject> l) {
		synchronized (l) {
			return new ArrayList<JSONObject>(l);
		}
	}

	/** The members uid exchanged private messages with. */
	static Set<String> peers(String uid) {
		Set<String> peers = new java.util.LinkedHashSet<String>();
		for (JSONObject m : snapshot(ChatPaths.messages("2", uid)))
			if (m.optString("uid").length() > 0 && !uid.equals(m.optString("uid")))
				peers.add(m.optString("uid"));
		for (Map.Entry<String, List<JSONObject>> e : ChatPaths.rooms.entrySet())
			if (e.getKey().startsWith("2:") && !e.getKey().equals("2:" + uid))
				for (JSONObject m : snapshot(e.getValue()))
					if (uid.equals(m.optString("uid"))) {
						peers.add(e.getKey().substring(2));
						break;
					}
		return peers;
	}

	/** The board row of uid's conversation with peer, or null when there is none to show. */
	static JSONObject pmsgRow(String uid, String peer) throws Exception {
		List<JSONObject> msgs = conversation(uid, peer);
		if (msgs.isEmpty())
			return null;
		JSONObject last = msgs.get(msgs.size() - 1);
		Long deleted = map(deletedAt, uid).get("2:" + peer);
		if (deleted != null && time(last) <= deleted)
			return null;
		Long read = map(readAt, uid).get("2:" + peer);
		int unread = 0;
		for (JSONObject m : msgs)
			if (peer.equals(m.optString("uid")) && (read == null || time(m) > read))
				unread++;
		JSONObject member = StandIn.member(peer);
		return new JSONObject().put("type", "pmsg").put("uid", peer).put("gid", peer)
				.put("authtype", member == null ? "0" : member.optString("authtype", "0"))
				.put("bbgender", member == null ? "0" : member.optString("bbgender", "0"))
				.put("face", member == null ? "" : member.optString("face", "")).put("title", nickname(member, peer))
				.put("content", preview(last)).put("dateline", String.valueOf(time(last)))
				.put("unread", String.valueOf(unread));
	}

	/** The board row of group gid's room for uid, or null when it holds nothing to show. */
	static JSONObject gmsgRow(String uid, String gid) throws Exception {
		List<JSONObject> msgs = snapshot(ChatPaths.messages("1", gid));
		if (msgs.isEmpty())
			return null;
		JSONObject last = msgs.get(msgs.size() - 1);
		Long deleted = map(deletedAt, uid).get("1:" + gid);
		if (deleted != null && time(last) <= deleted)
			return null;
		Long read = map(readAt, uid).get("1:" + gid);
		int unread = 0;
		for (JSONObject m : msgs)
			if (!uid.equals(m.optString("uid")) && (read == null || time(m) > read))
				unread++;
		JSONObject g = GroupsPaths.groups.get(gid);
		Map<String, String> members = GroupsPaths.members.get(gid);
		return new JSONObject().put("type", "gmsg").put("gid", gid).put("uid", last.optString("uid"))
				.put("face", g == null ? "" : g.optString("icon", "")).put("title", g == null ? gid : g.optString("title", gid))
				.put("members", String.valueOf(members == null ? 0 : members.size()))
				.put("content", preview(last)).put("dateline", String.valueOf(time(last)))
				.put("unread", String.valueOf(unread));
	}

	/** uid's board, newest conversation first. */
	public static List<JSONObject> board(String uid) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (String peer : peers(uid)) {
			JSONObject row = pmsgRow(uid, peer);
			if (row != null)
				rows.add(row);
		}
		for (Map.Entry<String, Map<String, String>> e : GroupsPaths.members.entrySet())
			if (e.getValue().containsKey(uid)) {
				JSONObject row = gmsgRow(uid, e.getKey());
				if (row != null)
					rows.add(row);
			}
		JSONObject system = GroupsPaths.smsgRow(uid);
		if (system != null)
			rows.add(system);
		Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(b.optString("dateline")), Long.parseLong(a.optString("dateline"))));
		return rows;
	}

	static JSONObject userinfo(String uid) throws Exception {
		JSONObject m = StandIn.member(uid);
		return new JSONObject().put("uid", uid).put("nickname", nickname(m, uid)).put("face", m == null ? "" : m.optString("face", ""))
				.put("bbtype", m == null ? "2" : m.optString("bbtype", "2"))
				.put("bbbirthday", m == null ? "0" : String.valueOf(PlazaPaths.birthday(m)));
	}

	/** uid's notifications, newest first: members who follow her (dotype 5), floors others wrote
	 * under her topics (dotype 2) and comments on her photos (dotype 11, PhotoPaths). */
	public static List<JSONObject> notifications(String uid) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		Set<String> deleted = PlazaPaths.set(deletedNotes, uid);
		long now = System.currentTimeMillis() / 1000;
		for (Map.Entry<String, Set<String>> e : PlazaPaths.follows.entrySet())
			if (e.getValue().contains(uid) && !deleted.contains("f" + e.getKey())) {
				String fan = e.getKey();
				JSONObject notify = new JSONObject().put("userinfo", userinfo(fan)).put("idoinfo", userinfo(uid));
				rows.add(new JSONObject().put("notify_id", "f" + fan).put("uid", fan).put("doid", "f" + fan).put("dotype", 5)
						.put("docontent", "关注了").put("dateline", String.valueOf(now)).put("notify", notify).put("cid", 0)
						.put("distext", "关注了").put("bid", ""));
			}
		for (Map.Entry<String, List<JSONObject>> e : TopicPaths.comments.entrySet()) {
			JSONObject t = TopicPaths.topic(e.getKey());
			if (t == null || !uid.equals(t.optString("uid")))
				continue;
			List<JSONObject> floors = snapshot(e.getValue());
			for (int i = 0; i < floors.size(); i++) {
				JSONObject c = floors.get(i);
				String id = "r" + e.getKey() + "_" + i;
				if (uid.equals(c.optString("uid")) || c.optInt("deleted") == 1 || deleted.contains(id))
					continue;
				JSONObject notify = new JSONObject().put("userinfo", userinfo(c.optString("uid")))
						.put("topic", new JSONObject().put("tid", e.getKey()).put("title", t.optString("title")).put("floor", i + 1));
				rows.add(new JSONObject().put("notify_id", id).put("uid", c.optString("uid")).put("doid", id).put("dotype", 2)
						.put("docontent", c.optString("content")).put("dateline", String.valueOf(c.optLong("dateline")))
						.put("notify", notify).put("cid", i + 1).put("distext", "回复了你的话题").put("bid", t.optString("bid")));
			}
		}
		rows.addAll(PhotoPaths.commentNotes(uid, deleted));
		Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(b.optString("dateline")), Long.parseLong(a.optString("dateline"))));
		return rows;
	}

	/** The topics of the members uid follows, newest first, as the activity feed shows them. */
	static List<JSONObject> doing(String uid) throws Exception {
		Set<String> idols = PlazaPaths.set(PlazaPaths.follows, uid);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (List<JSONObject> l : BangPaths.topics.values())
			for (JSONObject t : snapshot(l)) {
				String author = t.optString("uid");
				if (!idols.contains(author))
					continue;
				JSONObject m = StandIn.member(author);
				JSONObject bang = PlazaPaths.bangs.get(t.optString("bid"));
				int size = t.optString("picture", "").length() > 0 ? 480 : 0;
				// the topic itself, which the feed row quotes (bang name, body, author)
				JSONObject message = new JSONObject().put("bang", new JSONObject().put("bangname", bang == null ? "" : bang.optString("title")))
						.put("boby", new JSONObject().put("id", t.optString("id")).put("content", t.optString("content")).put("width", size)
								.put("height", size).put("picture", t.optString("picture", "")).put("createtime", String.valueOf(t.optLong("dateline"))))
						.put("userinfo", new JSONObject().put("nickname", nickname(m, author)));
				rows.add(new JSONObject().put("doid", t.optString("id")).put("dotype", 1).put("message", message).put("docontent", t.optString("title"))
						.put("dateline", String.valueOf(t.optLong("dateline"))).put("nickname", nickname(m, author))
						.put("comments", String.valueOf(t.optInt("comments"))).put("face", m == null ? "" : m.optString("face", ""))
						.put("uid", author).put("picture", t.optString("picture", ""))
						// the feed sizes each row's picture from these (the client unboxes them)
						.put("width", t.optString("picture", "").length() > 0 ? 480 : 0)
						.put("height", t.optString("picture", "").length() > 0 ? 480 : 0)
						.put("authtype", m == null ? "0" : m.optString("authtype", "0"))
						.put("bbgender", m == null ? "0" : m.optString("bbgender", "0")));
			}
		Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(b.optString("dateline")), Long.parseLong(a.optString("dateline"))));
		return rows;
	}

	/** Page p (from 1) of ps rows. */
	static JSONArray page(StandIn.Req r, List<JSONObject> rows, int defaultSize) {
		int p = Math.max(1, parse(r.param("p"), 1));
		int ps = Math.max(1, parse(r.param("ps"), defaultSize));
		JSONArray a = new JSONArray();
		for (int i = (p - 1) * ps; i < rows.size() && i < p * ps; i++)
			a.put(rows.get(i));
		return a;
	}

	static int parse(String s, int fallback) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return fallback;
		}
	}

	/** A member row with the dateline the follow and fans lists read. */
	static JSONObject userRow(String other, String uid) throws Exception {
		JSONObject m = StandIn.member(other);
		JSONObject row = PlazaPaths.memberRow(m, uid);
		row.put("dateline", String.valueOf(m.optLong("regdate", System.currentTimeMillis() / 1000)));
		row.put("bscores", m.optString("scores", "0")).put("tscores", m.optString("scores", "0"));
		return row;
	}

	public void register() {
		StandIn.register("/msg/board", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String last = r.param("last_time", "");
			int ps = parse(r.param("ps"), 30);
			JSONArray a = new JSONArray();
			for (JSONObject row : board(uid))
				if (a.length() < ps && (last.length() == 0 || Long.parseLong(row.optString("dateline")) < Long.parseLong(last)))
					a.put(row);
			r.ok(a);
		});
		StandIn.register("/msg/latest", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String gid = r.param("gid", "");
			String type = r.param("type", "2");
			// the member has just come back from this conversation: it counts as read
			map(readAt, uid).put(("1".equals(type) ? "1:" : "2:") + gid, System.currentTimeMillis());
			JSONObject row = "1".equals(type) ? gmsgRow(uid, gid) : "3".equals(type) ? GroupsPaths.smsgRow(uid) : pmsgRow(uid, gid);
			if (row == null)
				r.ret("1", "没有消息");
			else
				r.ok(row);
		});
		StandIn.register("/msg/delsession", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String gid = r.param("gid", "");
			String type = r.param("type", "");
			String key = ("1".equals(type) || GroupsPaths.groups.containsKey(gid) && StandIn.member(gid) == null ? "1:" : "2:") + gid;
			map(deletedAt, uid).put(key, System.currentTimeMillis());
			r.ok(null);
		});
		StandIn.register("/haoyou/notify", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> rows = notifications(uid);
			MainTabPaths.clearUnread(uid, "notify_count");
			r.ok(new JSONObject().put("notify_count", rows.size()).put("notify_list", page(r, rows, 25)));
		});
		StandIn.register("/haoyou/notify/del", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			PlazaPaths.set(deletedNotes, uid).add(r.param("id", ""));
			r.ok(null);
		});
		StandIn.register("/haoyou/doing", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> rows = doing(uid);
			MainTabPaths.clearUnread(uid, "doing_count");
			r.ok(new JSONObject().put("doing_count", rows.size()).put("doing_list", page(r, rows, 25)));
		});
		StandIn.register("/haoyou/fans", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", me);
			if (StandIn.member(uid) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (Map.Entry<String, Set<String>> e : PlazaPaths.follows.entrySet())
				if (e.getValue().contains(uid) && StandIn.member(e.getKey()) != null)
					rows.add(userRow(e.getKey(), me));
			Collections.sort(rows, (a, b) -> a.optString("uid").compareTo(b.optString("uid")));
			r.ok(new JSONObject().put("fans_count", rows.size()).put("fans_list", page(r, rows, 25)));
		});
		StandIn.register("/haoyou/follow", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", me);
			if (StandIn.member(uid) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (String other : PlazaPaths.set(PlazaPaths.follows, uid))
				if (StandIn.member(other) != null)
					rows.add(userRow(other, me));
			Collections.sort(rows, (a, b) -> a.optString("uid").compareTo(b.optString("uid")));
			r.ok(new JSONObject().put("follow_count", rows.size()).put("follow_list", page(r, rows, 25)));
		});
		StandIn.register("/haoyou/notes/new", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", "");
			if (StandIn.member(uid) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			String name = r.param("name", "");
			if (name.length() == 0)
				map(remarks, me).remove(uid);
			else
				map(remarks, me).put(uid, name);
			r.ok(null);
		});
		StandIn.register("/bang/members", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String bid = r.param("bid", "");
			Set<String> uids = PlazaPaths.bangMembers.get(bid);
			if (!PlazaPaths.bangs.containsKey(bid)) {
				r.ret("1", "帮不存在");
				return;
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			if (uids != null)
				for (String uid : uids)
					if (StandIn.member(uid) != null)
						rows.add(userRow(uid, me));
			if ("distance".equals(r.param("orderby"))) {
				double lat = Double.parseDouble(r.param("w", "0")), lng = Double.parseDouble(r.param("j", "0"));
				for (JSONObject row : new ArrayList<JSONObject>(rows)) {
					double[] at = ProfilePaths.place(StandIn.member(row.getString("uid")));
					// members whose place is unknown have no distance: the client reads a number, so they are left out
					if (at == null) {
						rows.remove(row);
						continue;
					}
					double d = Math.hypot(at[0] - lat, (at[1] - lng) * Math.cos(Math.toRadians(lat))) * 111195;
					// kilometres with their fraction: the client shows one under 1 km in metres
					row.put("distance_m", d).put("distance", d / 1000);
				}
				Collections.sort(rows, (a, b) -> Double.compare(a.optDouble("distance_m"), b.optDouble("distance_m")));
			} else {
				// join order: the member records are made in order, their uids ascend
				Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(a.optString("uid")), Long.parseLong(b.optString("uid"))));
			}
			r.ok(new JSONObject().put("row_count", rows.size()).put("data_list", page(r, rows, 25)));
		});
		StandIn.register("/user/member/album", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String permission = r.param("permission");
			if (!"0".equals(permission) && !"1".equals(permission)) {
				r.ret("1", "参数错误");
				return;
			}
			JSONObject m = StandIn.member(uid);
			m.put("isphoto", Integer.parseInt(permission));
			r.ok(new JSONObject().put("permission", permission));
		});
	}
}
