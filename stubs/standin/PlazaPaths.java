package standin;

// The paths the plaza screens call on the app's server, for the server stand-in: the plaza and
// city bang lists (/bang/plaza, served in ProfilePaths, /bang/city), bang search (/find/ with t=2,
// served in TopicPaths), joining and quitting a
// bang (/bang/join, /bang/quit), top moms (/bang/plaza t=6, /haoyou/recommend/bdaren), moms whose
// baby is the same age (/user/member/sameage), following (/haoyou/new, /haoyou/cancel), the
// blacklist (/user/member/black) and a bang's picture fall (/like/falls: the pictures of its
// topics and replies, BangPaths' and TopicPaths' state).
// The app has no path that creates a bang, so the server starts with a few; everything else is
// kept as the paths change it. Paths another part serves too are registered only when that part
// has not (the state below is public for those parts to use).

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlazaPaths implements StandIn.Paths {

	/** Bangs by bid: bid, type, btype, title, bpic, address, weidu, jingdu, btopics, bposts, lastpost. */
	public static final Map<String, JSONObject> bangs = new ConcurrentHashMap<String, JSONObject>();
	/** Members of each bang, by bid. */
	public static final Map<String, Set<String>> bangMembers = new ConcurrentHashMap<String, Set<String>>();
	/** Whom each member follows, by uid. */
	public static final Map<String, Set<String>> follows = new ConcurrentHashMap<String, Set<String>>();
	/** Whom each member has blacklisted, by uid. */
	public static final Map<String, Set<String>> blacklists = new ConcurrentHashMap<String, Set<String>>();

	static {
		try {
			addBang("1", "孕期妈妈帮", "1", "1", "北京", 39.90, 116.40);
			addBang("2", "宝宝辅食交流", "2", "1", "上海", 31.23, 121.47);
			addBang("3", "北京妈妈同城帮", "4", "2", "北京", 39.91, 116.39);
			addBang("4", "上海妈妈同城帮", "4", "2", "上海", 31.22, 121.48);
			addBang("5", "早教育儿帮", "2", "3", "广州", 23.13, 113.26);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static JSONObject addBang(String bid, String title, String type, String btype, String city, double weidu,
			double jingdu) throws Exception {
		JSONObject bang = new JSONObject().put("bid", bid).put("title", title).put("type", type).put("btype", btype)
				.put("bpic", "http://img.standin.example/standin/img/bang" + bid + ".png").put("address", city).put("weidu", weidu).put("jingdu", jingdu).put("btopics", 0)
				.put("bposts", 0).put("lastpost", "");
		bangs.put(bid, bang);
		bangMembers.put(bid, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
		return bang;
	}

	/** One picture of a bang's fall; pid is the topic the picture is in, floor where it stands. */
	static JSONObject fallRow(String title, String url, String tid, int floor) throws Exception {
		return new JSONObject().put("title", title).put("tbwall", url).put("tbwallwidth", 300).put("tbwallheight", 300)
				.put("pid", tid).put("floor", floor);
	}

	static Set<String> set(Map<String, Set<String>> map, String uid) {
		Set<String> s = map.get(uid);
		if (s == null) {
			s = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
			Set<String> old = ((ConcurrentHashMap<String, Set<String>>) map).putIfAbsent(uid, s);
			if (old != null)
				s = old;
		}
		return s;
	}

	static int intParam(StandIn.Req r, String name, int fallback) {
		try {
			return Integer.parseInt(r.param(name));
		} catch (Exception e) {
			return fallback;
		}
	}

	/** Answers one page (p, ps) of items as {data_count, data_list}. */
	static void page(StandIn.Req r, List<JSONObject> items) throws Exception {
		int ps = Math.max(1, intParam(r, "ps", 25));
		int p = Math.max(1, intParam(r, "p", 1));
		JSONArray list = new JSONArray();
		for (int i = (p - 1) * ps; i < items.size() && i < p * ps; i++)
			list.put(items.get(i));
		r.ok(new JSONObject().put("data_count", items.size()).put("data_list", list));
	}

	static double distance(double lon1, double lat1, double lon2, double lat2) {
		double a1 = Math.toRadians(lat1), a2 = Math.toRadians(lat2);
		double dLat = a2 - a1, dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6378137.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** A bang as the lists show it to uid. */
	static JSONObject bangRow(JSONObject bang, String uid, StandIn.Req r) throws Exception {
		String bid = bang.getString("bid");
		Set<String> members = bangMembers.get(bid);
		JSONObject row = new JSONObject(bang.toString());
		row.put("members", String.valueOf(members.size()));
		row.put("isjoin", uid != null && members.contains(uid) ? "1" : "0");
		String distance = "";
		try {
			double w = Double.parseDouble(r.param("w")), j = Double.parseDouble(r.param("j"));
			distance = String.valueOf(Math.round(distance(j, w, bang.getDouble("jingdu"), bang.getDouble("weidu"))));
		} catch (Exception e) {
			// no location sent
		}
		row.put("distance", distance);
		return row;
	}

	static List<JSONObject> bangsByMembers() {
		List<JSONObject> list = new ArrayList<JSONObject>(bangs.values());
		Collections.sort(list, (a, b) -> {
			int d = bangMembers.get(b.optString("bid")).size() - bangMembers.get(a.optString("bid")).size();
			return d != 0 ? d : a.optString("bid").compareTo(b.optString("bid"));
		});
		return list;
	}

	/** The baby's birthday in seconds (a value in milliseconds is brought to seconds). */
	static long birthday(JSONObject member) {
		long b = member.optLong("bbbirthday", 0);
		return b > 100000000000L ? b / 1000 : b;
	}

	/** A member as the moms' lists show it to uid. */
	static JSONObject memberRow(JSONObject m, String uid) throws Exception {
		String other = m.optString("uid");
		int bangCount = 0;
		for (Set<String> s : bangMembers.values())
			if (s.contains(other))
				bangCount++;
		int fans = 0;
		for (Set<String> s : follows.values())
			if (s.contains(other))
				fans++;
		JSONObject row = new JSONObject();
		row.put("uid", other);
		row.put("nickname", m.optString("nickname", m.optString("email", other)));
		row.put("face", m.optString("face", ""));
		row.put("bbtype", m.optString("bbtype", "2"));
		row.put("bbbirthday", birthday(m));
		row.put("bbgender", m.optString("bbgender", "0"));
		row.put("city", m.optString("city", ""));
		row.put("signature", m.optString("signature", ""));
		row.put("scores", m.optString("scores", "0"));
		row.put("lvicon", m.optString("lvicon", ""));
		row.put("lv", m.optString("lv", "1"));
		row.put("daren", m.optString("daren", "0"));
		row.put("authtype", m.optString("authtype", "0"));
		// the member's position as her profile keeps it (w latitude, j longitude), "null" when unknown
		String w = m.optString("w", ""), j = m.optString("j", "");
		boolean located = w.length() > 0 && j.length() > 0 && !w.equals("null") && !j.equals("null");
		row.put("weidu", located ? w : "null");
		row.put("jingdu", located ? j : "null");
		row.put("bangs", String.valueOf(bangCount));
		row.put("favorites", String.valueOf(TopicPaths.favouritesOf(other).size()));
		row.put("idolnum", String.valueOf(set(follows, other).size()));
		row.put("fansnum", String.valueOf(fans));
		row.put("isfollow", uid != null && set(follows, uid).contains(other) ? 1 : 0);
		row.put("beblacklist", uid != null && set(blacklists, uid).contains(other) ? 1 : 0);
		return row;
	}

	/** Members other than uid, most followed first. */
	static List<JSONObject> topMoms(String uid) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject m : StandIn.members.values())
			if (!m.optString("uid").equals(uid))
				rows.add(memberRow(m, uid));
		Collections.sort(rows, (a, b) -> {
			int d = Integer.parseInt(b.optString("fansnum")) - Integer.parseInt(a.optString("fansnum"));
			return d != 0 ? d : a.optString("uid").compareTo(b.optString("uid"));
		});
		return rows;
	}

	static void registerIfAbsent(String path, StandIn.Handler handler) {
		if (!StandIn.handlers.containsKey(path))
			StandIn.register(path, handler);
	}

	/** Follows (POST uid= or GET ?uid=) or unfollows (fuid=) for the session's member. */
	static void follow(StandIn.Req r, boolean on) throws Exception {
		String uid = r.requireUid();
		if (uid == null)
			return;
		String other = r.param(on ? "uid" : "fuid");
		if (other == null || StandIn.member(other) == null) {
			r.ret("1", "用户不存在");
		} else if (on && other.equals(uid)) {
			r.ret("1", "不能关注自己");
		} else {
			if (on)
				set(follows, uid).add(other);
			else
				set(follows, uid).remove(other);
			r.ok(null);
		}
	}

	public void register() {
		StandIn.register("/bang/city", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String city = StandIn.member(uid).optString("city", "");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject bang : bangsByMembers())
				if (city.length() == 0 ? bang.optString("type").equals("4") : bang.optString("address").equals(city))
					rows.add(bangRow(bang, uid, r));
			page(r, rows);
		});
		registerIfAbsent("/bang/join", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			Set<String> members = bangMembers.get(r.param("bid", ""));
			if (members == null) {
				r.ret("1", "帮不存在");
			} else {
				members.add(uid);
				r.ok(null);
			}
		});
		registerIfAbsent("/bang/quit", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			Set<String> members = bangMembers.get(r.param("bid", ""));
			if (members == null) {
				r.ret("1", "帮不存在");
			} else if (!members.remove(uid)) {
				r.ret("1", "你还没有加入这个帮");
			} else {
				r.ok(null);
			}
		});
		registerIfAbsent("/haoyou/new", r -> follow(r, true));
		registerIfAbsent("/haoyou/cancel", r -> follow(r, false));
		registerIfAbsent("/user/member/black", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String other = r.param("fuid");
			if (other == null || StandIn.member(other) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			// act 0 puts the member on the blacklist, any other value takes her off
			if ("0".equals(r.param("act", "0"))) {
				set(blacklists, uid).add(other);
				set(follows, uid).remove(other);
			} else {
				set(blacklists, uid).remove(other);
			}
			r.ok(null);
		});
		StandIn.register("/haoyou/recommend/bdaren", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			// two groups: the most followed moms, and moms whose baby is the same age
			List<JSONObject> top = topMoms(uid);
			JSONArray data = new JSONArray();
			JSONArray hot = new JSONArray();
			JSONArray sameAge = new JSONArray();
			long mine = birthday(StandIn.member(uid));
			for (JSONObject row : top) {
				JSONObject d = new JSONObject();
				for (String k : new String[] { "uid", "nickname", "face" })
					d.put(k, row.getString(k));
				d.put("bbtype", row.optInt("bbtype", 2));
				d.put("bbbirthday", row.optLong("bbbirthday"));
				d.put("bbgender", row.optInt("bbgender", 0));
				d.put("topics", 0).put("posts", 0);
				d.put("fansnum", Integer.parseInt(row.getString("fansnum")));
				d.put("isfollow", row.getInt("isfollow"));
				if (hot.length() < 10)
					hot.put(d);
				if (Math.abs(row.optLong("bbbirthday") - mine) <= 30L * 24 * 3600)
					sameAge.put(d);
			}
			if (hot.length() > 0)
				data.put(new JSONObject().put("daren_title", "人气达人").put("daren_list", hot));
			if (sameAge.length() > 0)
				data.put(new JSONObject().put("daren_title", "同龄达人").put("daren_list", sameAge));
			r.ok(data);
		});
		StandIn.register("/user/member/sameage", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			long mine = birthday(StandIn.member(uid));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject m : StandIn.members.values()) {
				if (m.optString("uid").equals(uid))
					continue;
				long days = Math.abs(birthday(m) - mine) / (24 * 3600);
				if (days <= 30) {
					JSONObject row = memberRow(m, uid);
					row.put("diff", (int) days);
					rows.add(row);
				}
			}
			Collections.sort(rows, (a, b) -> a.optInt("diff") != b.optInt("diff") ? a.optInt("diff") - b.optInt("diff")
					: a.optString("uid").compareTo(b.optString("uid")));
			page(r, rows);
		});
		StandIn.register("/like/falls", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			// the pictures posted in the bang's topics and their replies, newest topic first
			List<JSONObject> items = new ArrayList<JSONObject>();
			List<JSONObject> topics = BangPaths.topics.get(r.param("bid", ""));
			if (topics != null)
				synchronized (topics) {
					for (JSONObject t : topics) {
						String tid = t.getString("id");
						if (t.optString("picture").length() > 0)
							items.add(fallRow(t.getString("title"), t.getString("picture"), tid, 1));
						List<JSONObject> floors = TopicPaths.comments.get(tid);
						if (floors != null)
							synchronized (floors) {
								for (JSONObject c : floors)
									if (c.optString("picture").length() > 0 && c.optInt("deleted") != 1)
										items.add(fallRow(t.getString("title"), c.getString("picture"), tid, c.optInt("lou") + 1));
							}
					}
				}
			int ps = Math.max(1, intParam(r, "ps", 25));
			int p = Math.max(1, intParam(r, "p", 1));
			JSONArray data = new JSONArray();
			for (int i = (p - 1) * ps; i < items.size() && i < p * ps; i++)
				data.put(items.get(i));
			r.ok(data);
		});
	}
}
