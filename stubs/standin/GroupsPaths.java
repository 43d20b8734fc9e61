package standin;

// The paths the group screens call on the app's server, for the server stand-in: the group
// categories and their tags (/tag/list), hot groups of a tag (/tag/hot, id 0 = all), a bang's groups
// (/tag/bang), group search (/search/group), groups near a point (/group/near), a member's groups
// (/user/groups), whether a member may create a group and of which sizes (/user/status), creating
// one and uploading its icon (/group/create, /upload/picture), a group's page (/group/detail),
// applying, inviting and quitting (/user/apply, /admin/invite, /group/quit), the owner's and
// admins' changes (/admin/update, /admin/upgrade, /admin/disso, /admin/kick, /admin/role), one's
// settings in a group (/user/setinfo), its members (/group/members), and a member's group notices:
// list, pass or refuse, clear (/notice/list, /notice/proc, /msg/clear type 3), which the message
// centre's board lists as one row of type smsg (smsgRow, for MessagesPaths); and the map
// service's coordinate conversion the place picker asks for (/ag/coord/convert).

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupsPaths implements StandIn.Paths {

	/** The categories: catgid, catgname, type (how the client goes on from a pick: 0 its tags, 2 a
	 * city, 3 a birth year and month), their tags. */
	static final Object[][] CATEGORIES = { { 1, "同龄宝宝", 0, new String[][] { { "101", "备孕" }, { "102", "孕期" }, { "103", "0-1岁" } } },
			{ 2, "同城", 2, new String[][] {} }, { 3, "兴趣", 0, new String[][] { { "301", "美食" }, { "302", "辣妈" } } },
			{ 4, "宝宝生日", 3, new String[][] {} } };
	/** Size tiers: level, scale, desc, how many groups of it one member may own. */
	static final String[][] TIERS = { { "1", "50", "普通群", "2" }, { "2", "100", "高级群", "1" } };

	/** Groups by gid: gid, uid (owner), title, icon, introduction, level, members (count), visible,
	 * tagid, bid, dateline. */
	public static final Map<String, JSONObject> groups = new ConcurrentHashMap<String, JSONObject>();
	/** Members of each group in join order: uid -> role ("0" member, "1" admin, "2" owner). */
	public static final Map<String, Map<String, String>> members = new ConcurrentHashMap<String, Map<String, String>>();
	/** Group notices of each member, oldest first: nid, type, fuid, icon, state, title, content,
	 * dateline, gid. */
	public static final Map<String, List<JSONObject>> notices = new ConcurrentHashMap<String, List<JSONObject>>();
	/** A member's own settings in a group, by gid + "/" + uid: nickname, remind. */
	static final Map<String, JSONObject> settings = new ConcurrentHashMap<String, JSONObject>();
	/** The newest notice each member has had listed in her system messages: uid -> nid. */
	static final Map<String, Long> noticesSeen = new ConcurrentHashMap<String, Long>();

	/** The message centre's row of uid's group system messages (type smsg): the newest notice, and
	 * how many she has not had listed yet; null when she has none. */
	public static JSONObject smsgRow(String uid) throws Exception {
		List<JSONObject> mine = notices.get(uid);
		if (mine == null)
			return null;
		long seen = noticesSeen.getOrDefault(uid, 0L);
		JSONObject last;
		int unread = 0;
		synchronized (mine) {
			if (mine.isEmpty())
				return null;
			last = mine.get(mine.size() - 1);
			for (JSONObject n : mine)
				if (Long.parseLong(n.getString("nid")) > seen)
					unread++;
		}
		// the board's other rows give their time in milliseconds
		return new JSONObject().put("type", "smsg").put("content", last.getString("content"))
				.put("dateline", String.valueOf(Long.parseLong(last.getString("dateline")) * 1000)).put("unread", String.valueOf(unread));
	}

	public void register() {
		// The map service's coordinate conversion (GET /ag/coord/convert?from=0&to=4&x=lng&y=lat),
		// which the place picker asks before its nearby search: the location stand-in hands out
		// the map's own coordinates, so the point comes back as it is, base64 encoded as the
		// client decodes it.
		StandIn.register("/ag/coord/convert", r -> {
			java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
			try {
				r.json(new JSONObject().put("error", 0)
						.put("x", b64.encodeToString(String.valueOf(Double.parseDouble(r.param("x", ""))).getBytes()))
						.put("y", b64.encodeToString(String.valueOf(Double.parseDouble(r.param("y", ""))).getBytes())));
			} catch (NumberFormatException e) {
				r.json(new JSONObject().put("error", 1));
			}
		});
		StandIn.register("/tag/list", r -> {
			JSONArray data = new JSONArray();
			for (Object[] c : CATEGORIES) {
				JSONArray tags = new JSONArray();
				for (String[] t : (String[][]) c[3])
					tags.put(new JSONObject().put("tagid", t[0]).put("tagname", t[1]));
				data.put(new JSONObject().put("catgid", c[0]).put("catgname", c[1]).put("type", c[2]).put("taglist", tags));
			}
			BangPaths.okWithTime(r, data);
		});
		StandIn.register("/tag/hot", r -> {
			String id = r.param("id", "0").replace("'", "");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject g : sorted())
				if ("0".equals(id) || id.equals(g.optString("tagid")))
					list.add(g);
			BangPaths.okWithTime(r, new JSONObject().put("groups", rows(list, r.uid())).put("count", list.size()));
		});
		StandIn.register("/tag/bang", r -> {
			String bid = r.param("bid", "");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject g : sorted())
				if (bid.equals(g.optString("bid")))
					list.add(g);
			BangPaths.okWithTime(r, new JSONObject().put("groups", rows(list, r.uid())).put("count", list.size()));
		});
		StandIn.register("/search/group", r -> {
			String kw = r.param("keyword", "");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject g : sorted())
				if (g.getString("title").contains(kw) || g.getString("introduction").contains(kw))
					list.add(g);
			BangPaths.okWithTime(r, new JSONObject().put("data", rows(page(list, r, 15), r.uid())).put("count", list.size()));
		});
		StandIn.register("/group/near", r -> {
			double lat = Double.parseDouble(r.param("lat", "0")), lon = Double.parseDouble(r.param("lon", "0"));
			String kw = r.param("keyword", "");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject g : groups.values()) {
				if (g.optString("lat").length() == 0 || g.optString("lon").length() == 0)
					continue;
				if (kw.length() > 0 && !g.getString("title").contains(kw) && !g.getString("introduction").contains(kw)
						&& !g.optString("tagname").contains(kw))
					continue;
				list.add(new JSONObject(g.toString()).put("dist",
						String.valueOf(Math.round(distance(lat, lon, g.getDouble("lat"), g.getDouble("lon"))))));
			}
			list.sort((a, b) -> Long.compare(a.optLong("dist"), b.optLong("dist")));
			JSONArray rows = rows(page(list, r, 20), r.uid());
			for (int i = 0; i < rows.length(); i++)
				rows.getJSONObject(i).put("dist", page(list, r, 20).get(i).getString("dist"));
			BangPaths.okWithTime(r, new JSONObject().put("groups", rows).put("count", list.size()));
		});
		StandIn.register("/user/groups", r -> {
			String uid = r.param("uid", "").replace("'", "");
			if (uid.length() == 0)
				uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject g : sorted())
				if (members.get(g.getString("gid")).containsKey(uid))
					list.add(g);
			BangPaths.okWithTime(r, new JSONObject().put("groups", rows(page(list, r, 20), r.uid())).put("count", list.size()));
		});
		StandIn.register("/user/status", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONArray allow = new JSONArray();
			for (String[] t : TIERS) {
				int owned = 0;
				for (JSONObject g : groups.values())
					if (uid.equals(g.getString("uid")) && t[0].equals(g.getString("level")))
						owned++;
				int left = Integer.parseInt(t[3]) - owned;
				if (left > 0)
					allow.put(new JSONObject().put("level", t[0]).put("scale", t[1]).put("desc", t[2]).put("count", left));
			}
			BangPaths.okWithTime(r, new JSONObject().put("is_limit", allow.length() > 0 ? "0" : "1").put("allow_groups", allow));
		});
		StandIn.register("/group/create", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String title = r.param("title", "").trim();
			if (title.length() == 0) {
				BangPaths.retWithTime(r, "1", "请输入群名称");
				return;
			}
			String level = r.param("level", "");
			boolean tier = false;
			for (String[] t : TIERS)
				tier |= t[0].equals(level);
			if (!tier) {
				BangPaths.retWithTime(r, "1", "请选择群人数");
				return;
			}
			String picture = r.param("picture", "");
			String gid = StandIn.newId();
			JSONObject g = new JSONObject().put("gid", gid).put("uid", uid).put("title", title)
					.put("icon", picture.startsWith("{") ? new JSONObject(picture).optString("url") : "")
					.put("introduction", r.param("introduction", "")).put("level", level).put("visible", "1")
					.put("tagid", r.param("classify_id", "")).put("tagname", r.param("tagname", "")).put("bid", r.param("bid", ""))
					.put("city", r.param("city", "")).put("lat", r.param("lat", "")).put("lon", r.param("lon", ""))
					.put("dateline", System.currentTimeMillis() / 1000);
			Map<String, String> m = Collections.synchronizedMap(new java.util.LinkedHashMap<String, String>());
			m.put(uid, "2");
			members.put(gid, m);
			groups.put(gid, g);
			BangPaths.okWithTime(r, new JSONObject().put("gid", gid));
		});
		StandIn.register("/upload/picture", r -> {
			if (r.requireUid() == null)
				return;
			byte[] file = r.files.get("file");
			if (file == null) {
				BangPaths.retWithTime(r, "1", "没有图片");
				return;
			}
			String url = StandIn.storeImage(file);
			r.json(new JSONObject().put("ret", "0").put("msg", "成功").put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
					.put("data", new JSONObject().put("url", url).put("picture", url)));
		});
		StandIn.register("/group/members", r -> {
			JSONObject g = groups.get(r.param("gid", "").replace("'", ""));
			if (g == null) {
				BangPaths.retWithTime(r, "1", "群不存在");
				return;
			}
			JSONArray list = new JSONArray();
			for (Map.Entry<String, String> e : new ArrayList<Map.Entry<String, String>>(members.get(g.getString("gid")).entrySet())) {
				JSONObject u = StandIn.member(e.getKey());
				list.put(new JSONObject().put("uid", e.getKey()).put("nickname", u == null ? "" : u.optString("nickname"))
						.put("headicon", u == null ? "" : u.optString("face")).put("role", e.getValue()));
			}
			BangPaths.okWithTime(r, new JSONObject().put("member", list).put("count", list.length()));
		});
		StandIn.register("/admin/kick", r -> adminChange(r, null));
		StandIn.register("/admin/role", r -> adminChange(r, r.param("role", "1")));
		StandIn.register("/notice/list", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String last = r.param("last_id", "");
			List<JSONObject> mine = notices.getOrDefault(uid, new ArrayList<JSONObject>());
			JSONArray list = new JSONArray();
			synchronized (mine) {
				if (last.length() == 0 && !mine.isEmpty())
					noticesSeen.put(uid, Long.parseLong(mine.get(mine.size() - 1).getString("nid")));
				for (int i = mine.size() - 1; i >= 0 && list.length() < 25; i--)
					if (last.length() == 0 || Long.parseLong(mine.get(i).getString("nid")) < Long.parseLong(last))
						list.put(mine.get(i));
			}
			BangPaths.okWithTime(r, new JSONObject().put("notice_list", list).put("count", list.length()));
		});
		// type 3 clears the group notices; other types clear a member's history of a chat room
		// (ChatPaths) up to last_id: later reads start after it.
		StandIn.register("/msg/clear", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if ("3".equals(r.param("type")))
				notices.remove(uid);
			else
				ChatPaths.cleared.put(uid + "/" + ChatPaths.room(r.param("type", "1"), r.param("gid", "")), r.param("last_id", ""));
			BangPaths.okWithTime(r, null);
		});
		StandIn.register("/notice/proc", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject n = null;
			for (JSONObject o : notices.getOrDefault(uid, new ArrayList<JSONObject>()))
				if (o.getString("nid").equals(r.param("nid", "")))
					n = o;
			if (n == null || !"0".equals(n.getString("state"))) {
				BangPaths.retWithTime(r, "1", "该消息已处理");
				return;
			}
			boolean pass = "1".equals(r.param("is_pass"));
			JSONObject g = groups.get(n.getString("gid"));
			if (pass && g == null) {
				BangPaths.retWithTime(r, "1", "群不存在");
				return;
			}
			if (pass && "1".equals(n.getString("type")))
				members.get(g.getString("gid")).put(uid, "0");
			else if (pass && "2".equals(n.getString("type"))) {
				members.get(g.getString("gid")).put(n.getString("fuid"), "0");
				notify(n.getString("fuid"), "3", uid, g, "你加入群" + g.getString("title") + "的申请已通过");
			}
			n.put("state", pass ? "1" : "2".equals(r.param("is_pass")) ? "3" : "2");
			BangPaths.okWithTime(r, null);
		});
		// Applying to join: a notice (type 2) to the owner, who passes or refuses it.
		StandIn.register("/user/apply", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject g = groups.get(r.param("gid", ""));
			if (g == null) {
				BangPaths.retWithTime(r, "1", "群不存在");
				return;
			}
			if (members.get(g.getString("gid")).containsKey(uid)) {
				BangPaths.retWithTime(r, "1", "你已经是该群成员");
				return;
			}
			JSONObject me = StandIn.member(uid);
			notify(g.getString("uid"), "2", uid, g, (me == null ? "" : me.optString("nickname")) + "申请加入"
					+ g.getString("title") + (r.param("content", "").length() > 0 ? ":" + r.param("content") : ""));
			BangPaths.okWithTime(r, null);
		});
		// Inviting a member: a notice (type 1) that the invited one accepts.
		StandIn.register("/admin/invite", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject g = groups.get(r.param("gid", ""));
			String who = r.param("uid", "");
			if (g == null || !members.get(g.getString("gid")).containsKey(uid) || StandIn.member(who) == null) {
				BangPaths.retWithTime(r, "1", "邀请失败");
				return;
			}
			if (members.get(g.getString("gid")).containsKey(who)) {
				BangPaths.retWithTime(r, "1", "对方已经是该群成员");
				return;
			}
			JSONObject me = StandIn.member(uid);
			notify(who, "1", uid, g, (me == null ? "" : me.optString("nickname")) + "邀请你加入" + g.getString("title"));
			BangPaths.okWithTime(r, null);
		});
		StandIn.register("/group/detail", r -> {
			String uid = r.uid();
			JSONObject g = groups.get(r.param("gid", "").replace("'", ""));
			if (g == null) {
				BangPaths.retWithTime(r, "1", "群不存在");
				return;
			}
			Map<String, String> m = members.get(g.getString("gid"));
			JSONObject group = new JSONObject(g.toString()).put("members", String.valueOf(m.size()))
					.put("level_scale", scale(g.getString("level"))).put("picture", g.getString("icon"))
					.put("place", g.optString("place", g.optString("city"))).put("lat", g.optString("lat")).put("lon", g.optString("lon"))
					.put("tagname", g.optString("tagname"));
			JSONObject owner = StandIn.member(g.getString("uid"));
			JSONObject data = new JSONObject().put("group", group)
					.put("moderator", new JSONObject().put("uid", g.getString("uid"))
							.put("face", owner == null ? "" : owner.optString("face"))
							.put("nickname", owner == null ? "" : owner.optString("nickname")))
					.put("is_join", uid != null && m.containsKey(uid) ? "1" : "0");
			if (uid != null && m.containsKey(uid)) {
				JSONObject me = StandIn.member(uid);
				JSONObject mine = settings.getOrDefault(g.getString("gid") + "/" + uid, new JSONObject());
				data.put("self", new JSONObject().put("uid", uid)
						.put("nickname", mine.optString("nickname", me == null ? "" : me.optString("nickname")))
						.put("role", m.get(uid)).put("remind_setting", mine.optString("remind", "1")));
			}
			BangPaths.okWithTime(r, data);
		});
		StandIn.register("/group/quit", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject g = groups.get(r.param("gid", ""));
			if (g == null || !members.get(g.getString("gid")).containsKey(uid) || uid.equals(g.getString("uid"))) {
				BangPaths.retWithTime(r, "1", "不能退出该群");
				return;
			}
			members.get(g.getString("gid")).remove(uid);
			BangPaths.okWithTime(r, null);
		});
		StandIn.register("/admin/disso", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject g = groups.get(r.param("gid", ""));
			if (g == null || !uid.equals(g.getString("uid"))) {
				BangPaths.retWithTime(r, "1", "只有群主可以解散该群");
				return;
			}
			groups.remove(g.getString("gid"));
			members.remove(g.getString("gid"));
			BangPaths.okWithTime(r, null);
		});
		// The owner or an admin changes the group: title, introduction, visible, place (lat, lon,
		// place), icon; /admin/upgrade raises the level.
		StandIn.register("/admin/update", r -> {
			JSONObject g = managed(r);
			if (g == null)
				return;
			if (r.param("title") != null && r.param("title").trim().length() == 0) {
				BangPaths.retWithTime(r, "1", "请输入群名称");
				return;
			}
			for (String k : new String[] { "title", "introduction", "visible", "lat", "lon", "place", "icon" })
				if (r.param(k) != null)
					g.put(k, r.param(k));
			BangPaths.okWithTime(r, null);
		});
		StandIn.register("/admin/upgrade", r -> {
			JSONObject g = managed(r);
			if (g == null)
				return;
			g.put("level", r.param("level", g.getString("level")));
			BangPaths.okWithTime(r, null);
		});
		// A member's own settings in a group: nickname, remind ("1" alert, "2" silent).
		StandIn.register("/user/setinfo", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject g = groups.get(r.param("gid", ""));
			if (g == null || !members.get(g.getString("gid")).containsKey(uid)) {
				BangPaths.retWithTime(r, "1", "你不是该群成员");
				return;
			}
			if (r.param("nickname") != null && r.param("nickname").trim().length() == 0) {
				BangPaths.retWithTime(r, "1", "请输入群昵称");
				return;
			}
			JSONObject mine = settings.computeIfAbsent(g.getString("gid") + "/" + uid, k -> new JSONObject());
			for (String k : new String[] { "nickname", "remind" })
				if (r.param(k) != null)
					mine.put(k, r.param(k));
			BangPaths.okWithTime(r, null);
		});
	}

	/** The group of the request's gid when the session's member is its owner or an admin; else
	 * answers and gives null. */
	static JSONObject managed(StandIn.Req r) throws Exception {
		String uid = r.requireUid();
		if (uid == null)
			return null;
		JSONObject g = groups.get(r.param("gid", ""));
		String role = g == null ? null : members.get(g.getString("gid")).get(uid);
		if (!"1".equals(role) && !"2".equals(role)) {
			BangPaths.retWithTime(r, "1", "没有权限");
			return null;
		}
		return g;
	}

	/** Adds a notice for uid: type, from fuid, about group g. */
	static void notify(String uid, String type, String fuid, JSONObject g, String content) throws Exception {
		JSONObject from = StandIn.member(fuid);
		JSONObject n = new JSONObject().put("nid", StandIn.newId()).put("type", type).put("fuid", fuid)
				.put("icon", "1".equals(type) ? g.getString("icon") : from == null ? "" : from.optString("face"))
				.put("state", "1".equals(type) || "2".equals(type) ? "0" : "1").put("title", g.getString("title"))
				.put("content", content).put("dateline", String.valueOf(System.currentTimeMillis() / 1000))
				.put("gid", g.getString("gid"));
		notices.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<JSONObject>())).add(n);
	}

	static String scale(String level) {
		for (String[] t : TIERS)
			if (t[0].equals(level))
				return t[1];
		return "";
	}

	/** Kicks (role null: by the owner or an admin, not the owner) or sets a member's role (by the
	 * owner: "1" admin, "0" member). */
	static void adminChange(StandIn.Req r, String role) throws Exception {
		String me = r.requireUid();
		if (me == null)
			return;
		JSONObject g = groups.get(r.param("gid", ""));
		String uid = r.param("uid", "");
		if (g == null || !members.get(g.getString("gid")).containsKey(uid)) {
			BangPaths.retWithTime(r, "1", "该成员不在群里");
			return;
		}
		String myRole = members.get(g.getString("gid")).get(me);
		boolean allowed = role == null ? ("2".equals(myRole) || "1".equals(myRole)) && !"2".equals(members.get(g.getString("gid")).get(uid))
				: "2".equals(myRole) && !me.equals(uid);
		if (!allowed) {
			BangPaths.retWithTime(r, "1", "没有权限");
			return;
		}
		if (role == null)
			members.get(g.getString("gid")).remove(uid);
		else
			members.get(g.getString("gid")).put(uid, role);
		BangPaths.okWithTime(r, null);
	}

	/** Metres between two points (haversine). */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	/** The groups, most members first. */
	static List<JSONObject> sorted() {
		List<JSONObject> list = new ArrayList<JSONObject>(groups.values());
		list.sort((a, b) -> members.get(b.optString("gid")).size() - members.get(a.optString("gid")).size());
		return list;
	}

	static List<JSONObject> page(List<JSONObject> list, StandIn.Req r, int size) {
		int p = Math.max(1, Integer.parseInt(r.param("p", "1").replace("'", "")));
		int ps = Integer.parseInt(r.param("ps", String.valueOf(size)).replace("'", ""));
		return list.subList(Math.min(list.size(), (p - 1) * ps), Math.min(list.size(), p * ps));
	}

	/** The rows the lists parse: the group's fields, its member count, whether the asker joined and
	 * its owner. */
	static JSONArray rows(List<JSONObject> list, String uid) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject g : list) {
			Map<String, String> m = members.get(g.getString("gid"));
			JSONObject owner = StandIn.member(g.getString("uid"));
			a.put(new JSONObject(g.toString()).put("members", String.valueOf(m.size()))
					.put("isJoin", uid != null && m.containsKey(uid) ? "1" : "0")
					.put("moderator", new JSONObject().put("uid", g.getString("uid"))
							.put("face", owner == null ? "" : owner.optString("face"))
							.put("nickname", owner == null ? "" : owner.optString("nickname"))));
		}
		return a;
	}
}
