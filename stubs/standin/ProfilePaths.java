package standin;

// The profile part's paths of the server stand-in: a member's profile page (/user/detail/new), her
// topics and replies (/user/topic, /user/comment), my black list (/user/member/blacklist), feedback
// (/app/index/feedback), changing the password (/user/member/changepwd), an admin banning or
// unbanning a member (/admin/operation, action=user, served in TopicPaths) and the Taobao seller verification
// (/taobao/verify, /taobao/verify/set, /taobao/cancel). Follows and the black list itself are the
// ones PlazaPaths keeps; topics are BangPaths', replies TopicPaths'.

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfilePaths implements StandIn.Paths {

	/** Banned members: uid -> the ban (reason, days, notes, by). */
	public static final Map<String, JSONObject> bans = new ConcurrentHashMap<String, JSONObject>();
	/** Feedback messages as sent. */
	public static final List<JSONObject> feedback = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** Taobao shops sent for verification, by uid; "is_verify" 1 once set. */
	public static final Map<String, JSONObject> shops = new ConcurrentHashMap<String, JSONObject>();

	/** uid's topics, newest first. */
	static List<JSONObject> topicsBy(String uid) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (List<JSONObject> l : BangPaths.topics.values())
			synchronized (l) {
				for (JSONObject t : l)
					if (uid.equals(t.optString("uid")))
						rows.add(t);
			}
		Collections.sort(rows, (a, b) -> Long.compare(b.optLong("dateline"), a.optLong("dateline")));
		return rows;
	}

	/** A topic as the profile lists show it. */
	static JSONObject topicRow(JSONObject t) throws Exception {
		JSONObject bang = PlazaPaths.bangs.get(t.optString("bid"));
		JSONObject row = new JSONObject();
		row.put("id", t.getString("id")).put("dateline", String.valueOf(t.optLong("dateline")))
				.put("title", t.optString("title")).put("favorites", String.valueOf(t.optInt("favorites")))
				.put("comments", String.valueOf(t.optInt("comments"))).put("bid", t.optString("bid"))
				.put("bangname", bang == null ? "" : bang.optString("title")).put("bpic", bang == null ? "" : bang.optString("icon", ""))
				.put("picture", t.optString("picture", "")).put("choice", t.optInt("choice"));
		return row;
	}

	/** uid's replies (not deleted ones), newest first, as {tid, dateline, content, bname}. */
	static List<JSONObject> repliesBy(String uid) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Map.Entry<String, List<JSONObject>> e : TopicPaths.comments.entrySet()) {
			JSONObject t = TopicPaths.topic(e.getKey());
			JSONObject bang = t == null ? null : PlazaPaths.bangs.get(t.optString("bid"));
			synchronized (e.getValue()) {
				for (JSONObject c : e.getValue())
					if (uid.equals(c.optString("uid")) && c.optInt("deleted") != 1)
						rows.add(new JSONObject().put("tid", e.getKey()).put("dateline", String.valueOf(c.optLong("dateline")))
								.put("content", c.optString("content")).put("bname", bang == null ? "" : bang.optString("title")));
			}
		}
		Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(b.optString("dateline")), Long.parseLong(a.optString("dateline"))));
		return rows;
	}

	static JSONArray first(List<JSONObject> rows, int n) {
		JSONArray a = new JSONArray();
		for (int i = 0; i < rows.size() && i < n; i++)
			a.put(rows.get(i));
		return a;
	}

	/** A member's last known place (as /user/member/update keeps it: w = latitude, j = longitude), or null. */
	static double[] place(JSONObject m) {
		try {
			String w = m.optString("w", m.optString("weidu", "")), j = m.optString("j", m.optString("jingdu", ""));
			return w.length() == 0 || j.length() == 0 || w.equals("null") ? null : new double[] { Double.parseDouble(w), Double.parseDouble(j) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Members near (lat, lng), nearest first; members without a place come last. */
	static List<JSONObject> nearby(String uid, double lat, double lng) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject m : StandIn.members.values()) {
			if (m.optString("uid").equals(uid) || m.has("tourist_device"))
				continue;
			JSONObject row = PlazaPaths.memberRow(m, uid);
			double[] at = place(m);
			row.put("weidu", at == null ? "null" : String.valueOf(at[0])).put("jingdu", at == null ? "null" : String.valueOf(at[1]));
			row.put("dist", at == null ? Double.MAX_VALUE : Math.hypot(at[0] - lat, at[1] - lng));
			row.put("bbgender", Integer.parseInt(row.optString("bbgender", "0")));
			row.put("lastvisit", m.optLong("lastvisit", BangPaths.now()));
			row.put("posts", "0").put("topics", String.valueOf(topicsBy(m.getString("uid")).size()));
			row.put("isphoto", String.valueOf(m.optInt("isphoto", 0))).put("photos", 0);
			rows.add(row);
		}
		Collections.sort(rows, (a, b) -> Double.compare(a.optDouble("dist"), b.optDouble("dist")));
		return rows;
	}

	/** uid's newest photos as the profile shows them. */
	static JSONArray photoList(String uid) throws Exception {
		JSONArray a = new JSONArray();
		for (JSONObject p : PhotoPaths.album(uid))
			if (a.length() < 4)
				a.put(new JSONObject().put("pid", p.getString("pid")).put("thumbnail", p.getString("thumbnail"))
						.put("original", p.getString("original")).put("width", p.getInt("width")).put("height", p.getInt("height")));
		return a;
	}

	public void register() {
		// nearby moms: /bang/plaza with t=5 and the place (w = latitude, j = longitude); t=6 the top
		// moms, other kinds the bangs of that type and btype (PlazaPaths)
		StandIn.register("/bang/plaza", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String t = r.param("t", "");
			if (t.equals("6")) {
				PlazaPaths.page(r, PlazaPaths.topMoms(uid));
				return;
			}
			if (!t.equals("5")) {
				String btype = r.param("btype", "");
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (JSONObject bang : PlazaPaths.bangsByMembers()) {
					if (!t.equals("3") && t.length() > 0 && !t.equals("0") && !t.equals(bang.optString("type")))
						continue;
					if (btype.length() > 0 && !btype.equals("0") && !btype.equals(bang.optString("btype")))
						continue;
					rows.add(PlazaPaths.bangRow(bang, uid, r));
				}
				PlazaPaths.page(r, rows);
				return;
			}
			double lat, lng;
			try {
				lat = Double.parseDouble(r.param("w", ""));
				lng = Double.parseDouble(r.param("j", ""));
			} catch (NumberFormatException e) {
				r.ret("1", "无法获取您的位置");
				return;
			}
			PlazaPaths.page(r, nearby(uid, lat, lng));
		});
		StandIn.register("/user/detail/new", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject m = StandIn.member(r.param("uid"));
			if (m == null) {
				r.ret("1", "用户不存在");
				return;
			}
			String uid = m.getString("uid");
			JSONObject row = PlazaPaths.memberRow(m, me);
			JSONObject info = new JSONObject();
			for (String k : new String[] { "nickname", "face", "bbtype", "bbgender", "city", "signature", "lvicon", "lv", "daren",
					"authtype", "weidu", "jingdu" })
				info.put(k, row.getString(k));
			info.put("srcface", m.optString("srcface", "")).put("authname", m.optString("authname", ""))
					.put("province", m.optString("province", "")).put("bbbirthday", String.valueOf(row.getLong("bbbirthday")))
					.put("scores", Integer.parseInt(row.getString("scores")))
					.put("isphoto", PhotoPaths.album(uid).isEmpty() ? m.optInt("isphoto", 0) : 1)
					.put("photos", String.valueOf(PhotoPaths.album(uid).size())).put("fansnum", Integer.parseInt(row.getString("fansnum")))
					.put("bangs", Integer.parseInt(row.getString("bangs"))).put("favorites", Integer.parseInt(row.getString("favorites")))
					.put("idolnum", Integer.parseInt(row.getString("idolnum"))).put("beblacklist", row.getInt("beblacklist"))
					.put("is_silence_icon", bans.containsKey(uid) ? 1 : 0);
			List<JSONObject> topics = topicsBy(uid);
			List<JSONObject> replies = repliesBy(uid);
			JSONArray topicList = new JSONArray();
			for (int i = 0; i < topics.size() && i < 3; i++)
				topicList.put(topicRow(topics.get(i)));
			info.put("topics", String.valueOf(topics.size()));
			int groupCount = 0;
			for (JSONObject g : GroupsPaths.sorted())
				if (GroupsPaths.members.get(g.getString("gid")).containsKey(uid))
					groupCount++;
			JSONObject data = new JSONObject().put("is_verify", 0).put("isfollow", row.getInt("isfollow"))
					.put("topic_count", String.valueOf(topics.size())).put("comment_count", String.valueOf(replies.size()))
					.put("group_count", String.valueOf(groupCount)).put("userinfo", info).put("topic_list", topicList)
					.put("comment_list", first(replies, 3)).put("group_list", new JSONArray()).put("photo_list", photoList(uid));
			r.ok(data);
		});
		StandIn.register("/user/topic", r -> {
			if (r.requireUid() == null)
				return;
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject t : topicsBy(r.param("uid", "")))
				rows.add(topicRow(t));
			PlazaPaths.page(r, rows);
		});
		StandIn.register("/user/comment", r -> {
			if (r.requireUid() == null)
				return;
			PlazaPaths.page(r, repliesBy(r.param("uid", "")));
		});
		StandIn.register("/user/member/blacklist", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> rows = new ArrayList<JSONObject>();
			Set<String> black = PlazaPaths.set(PlazaPaths.blacklists, uid);
			synchronized (black) {
				for (String other : black) {
					JSONObject m = StandIn.member(other);
					if (m != null)
						rows.add(PlazaPaths.memberRow(m, uid));
				}
			}
			PlazaPaths.page(r, rows);
		});
		StandIn.register("/app/index/feedback", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String message = r.param("message", "").trim();
			if (message.length() == 0) {
				r.ret("1", "请输入反馈内容");
				return;
			}
			feedback.add(new JSONObject().put("uid", uid).put("message", message).put("dateline", BangPaths.now()));
			r.ok(null);
		});
		StandIn.register("/user/member/changepwd", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject m = StandIn.member(uid);
			String password = r.param("password", "");
			synchronized (m) {
				if (!m.optString("password").equalsIgnoreCase(r.param("oldpassword", ""))) {
					r.ret("100004", "原密码错误");
				} else if (password.length() == 0) {
					r.ret("1", "新密码不能为空");
				} else {
					m.put("password", password);
					r.ok(null);
				}
			}
		});
		StandIn.register("/taobao/verify", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if (r.param("shop_id", "").length() == 0) {
				r.ret("1", "没有店铺");
				return;
			}
			JSONObject shop = new JSONObject();
			for (String k : new String[] { "username", "mobile", "cart", "shop_id", "shop_name", "nickname" })
				shop.put(k, r.param(k, ""));
			shops.put(uid, shop.put("is_verify", "0"));
			r.ok(null);
		});
		StandIn.register("/taobao/verify/set", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject shop = shops.get(uid);
			if (shop != null)
				shop.put("is_verify", "1");
			r.ok(new JSONObject().put("is_verify", shop == null ? "0" : "1"));
		});
		StandIn.register("/taobao/cancel", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			shops.remove(uid);
			r.ok(new JSONObject().put("is_verify", "0"));
		});
	}
}
