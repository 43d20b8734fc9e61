package standin;

// The paths the topic screens call on the app's server, for the server stand-in: reading a topic
// page by page with its floors (/app/topic), replying (/topic/reply), forwarding (/topic/relay),
// likes of a floor (/like/add, /like/unlike, /like/list), favourites (/favorite/add, /list,
// /remove), admin delete and move (/admin/operation), reporting (/user/report), deleting one's own
// reply (/user/request/deltopic), topic search (/find/ t=1, /find/keyword, /topic/list with a
// keyword), sharing a topic with members (/topic/share/historyuser, /topic/share/user) and picture
// uploads (/upload/image). Topics themselves are the ones BangPaths keeps; the floors are kept here.

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicPaths implements StandIn.Paths {
	/** Floors (replies) by tid, in order; a deleted floor stays with "deleted":1. */
	public static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Favourites by uid: favid, tid, dateline. */
	static final Map<String, List<JSONObject>> favorites = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Likes by "tid/cid" (cid 0 = the topic itself): uids in order. */
	static final Map<String, Set<String>> likes = new ConcurrentHashMap<String, Set<String>>();
	/** Members a member has shared topics with, most recent first. */
	static final Map<String, List<String>> sharedWith = new ConcurrentHashMap<String, List<String>>();
	/** Topics shared with a member (what /topic/share/user sent), and forwards and reports kept. */
	public static final Map<String, List<JSONObject>> sharedTo = new ConcurrentHashMap<String, List<JSONObject>>();
	static final List<JSONObject> relays = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** Taps on a goods card inside a post, as counted. */
	public static final List<JSONObject> goodsClicks = Collections.synchronizedList(new ArrayList<JSONObject>());
	public static final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());

	static <T> List<T> list(Map<String, List<T>> map, String key) {
		List<T> l = map.get(key);
		if (l == null) {
			l = Collections.synchronizedList(new ArrayList<T>());
			List<T> old = ((ConcurrentHashMap<String, List<T>>) map).putIfAbsent(key, l);
			if (old != null)
				l = old;
		}
		return l;
	}

	/** The topic with this id, in whichever bang it stands, or null. */
	public static JSONObject topic(String tid) {
		if (tid == null)
			return null;
		for (List<JSONObject> l : BangPaths.topics.values())
			synchronized (l) {
				for (JSONObject t : l)
					if (tid.equals(t.optString("id")))
						return t;
			}
		return null;
	}

	/** The author fields a floor shows (from the member record). */
	static void author(JSONObject row, String uid) throws Exception {
		JSONObject m = StandIn.member(uid);
		row.put("uid", uid);
		row.put("nickname", m == null ? "" : BangPaths.nickname(m));
		row.put("face", m == null ? "" : m.optString("face", ""));
		row.put("bbtype", m == null ? "2" : m.optString("bbtype", "2"));
		row.put("bbbirthday", m == null ? "0" : String.valueOf(PlazaPaths.birthday(m)));
		row.put("bbgender", m == null ? "0" : m.optString("bbgender", "0"));
		row.put("lv", m == null ? "1" : m.optString("lv", "1"));
		row.put("lvicon", m == null ? "" : m.optString("lvicon", ""));
		row.put("daren", m == null ? "0" : m.optString("daren", "0"));
		row.put("authtype", m == null ? "0" : m.optString("authtype", "0"));
	}

	static JSONObject floorRow(JSONObject c, String tid) throws Exception {
		JSONObject row = new JSONObject();
		row.put("id", c.getString("id"));
		author(row, c.getString("uid"));
		row.put("dateline", String.valueOf(c.getLong("dateline")));
		row.put("content", c.optInt("deleted") == 1 ? "该回复已被删除" : c.getString("content"));
		row.put("picture", c.optString("picture", ""));
		row.put("width", c.optInt("width", 0));
		row.put("height", c.optInt("height", 0));
		row.put("likenum", likesOf(tid, c.getString("id")).size());
		String cid = c.optString("cid", "0");
		row.put("cid", Integer.parseInt(cid.length() == 0 ? "0" : cid));
		if (!cid.equals("0") && cid.length() > 0) {
			JSONObject quoted = null;
			synchronized (list(comments, tid)) {
				for (JSONObject q : list(comments, tid))
					if (cid.equals(q.getString("id")))
						quoted = q;
			}
			if (quoted != null) {
				JSONObject quote = new JSONObject();
				author(quote, quoted.getString("uid"));
				quote.put("content", quoted.optInt("deleted") == 1 ? "该回复已被删除" : quoted.getString("content"));
				quote.put("dateline", String.valueOf(quoted.getLong("dateline")));
				quote.put("floor", list(comments, tid).indexOf(quoted) + 1);
				row.put("quote", quote);
			} else {
				row.put("quote", "null");
			}
		}
		return row;
	}

	static Set<String> likesOf(String tid, String cid) {
		String key = tid + "/" + cid;
		Set<String> s = likes.get(key);
		if (s == null) {
			s = Collections.synchronizedSet(new LinkedHashSet<String>());
			Set<String> old = ((ConcurrentHashMap<String, Set<String>>) likes).putIfAbsent(key, s);
			if (old != null)
				s = old;
		}
		return s;
	}

	/** The member's favourites (favid, tid, dateline), most recent first. */
	public static List<JSONObject> favouritesOf(String uid) {
		return list(favorites, uid);
	}

	static String favId(String uid, String tid) {
		List<JSONObject> l = list(favorites, uid);
		synchronized (l) {
			for (JSONObject f : l)
				if (tid.equals(f.optString("tid")))
					return f.optString("favid");
		}
		return null;
	}

	static boolean joined(String uid, String bid) {
		Set<String> members = PlazaPaths.bangMembers.get(bid);
		return members != null && members.contains(uid);
	}

	/** A member row as the share and search lists read it (bbtype is read as a number). */
	static JSONObject userRow(JSONObject m, String uid) throws Exception {
		JSONObject row = PlazaPaths.memberRow(m, uid);
		if (row.optString("bbtype").length() == 0)
			row.put("bbtype", "0");
		return row;
	}

	/** A topic row as the search lists show it. */
	static JSONObject searchRow(JSONObject t, String uid) throws Exception {
		JSONObject row = BangPaths.topicRow(t, uid);
		String fav = favId(uid, t.getString("id"));
		row.put("isfav", fav == null ? "0" : "1");
		return row;
	}

	/** Makes a member a bang admin of the bangs listed ("1,5"): the rights and delete reasons her
	 * sign-in then gives (gid 5; admin_rights gid 2 with the bangs she may move and delete in). */
	public static void makeBangAdmin(JSONObject member, String bids) throws Exception {
		JSONArray reasons = new JSONArray();
		String[] descs = { "广告", "灌水", "重复发帖", "其他" };
		for (int i = 0; i < descs.length; i++)
			reasons.put(new JSONObject().put("optionid", String.valueOf(i + 1)).put("desc", descs[i]));
		member.put("gid", "5").put("admin_option", new JSONObject().put("deltopic", reasons))
				.put("admin_rights", new JSONObject().put("gid", 2).put("movetopic", bids).put("deltopic", bids).put("banuser", 0));
	}

	/** Whether the member holds this right (deltopic, movetopic) in the bang: admin gid 1 everywhere,
	 * gid 2 in the bangs listed. */
	static boolean mayAdmin(String uid, String bid, String right) {
		JSONObject rights = StandIn.member(uid) == null ? null : StandIn.member(uid).optJSONObject("admin_rights");
		return rights != null && (rights.optInt("gid") == 1 || ("," + rights.optString(right) + ",").contains("," + bid + ","));
	}

	public void register() {
		StandIn.register("/app/topic", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String tid = r.param("tid", "");
			JSONObject t = topic(tid);
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
			int p = Math.max(1, PlazaPaths.intParam(r, "p", 1));
			List<JSONObject> floors;
			synchronized (list(comments, tid)) {
				floors = new ArrayList<JSONObject>(list(comments, tid));
			}
			JSONArray page = new JSONArray();
			for (int i = (p - 1) * ps; i < floors.size() && i < p * ps; i++)
				page.put(floorRow(floors.get(i), tid).put("isliked", likesOf(tid, floors.get(i).getString("id")).contains(uid) ? 1 : 0));
			JSONObject top = new JSONObject();
			top.put("id", tid);
			top.put("bid", t.optString("bid"));
			top.put("title", t.optString("title"));
			author(top, t.optString("uid"));
			top.put("dateline", String.valueOf(t.optLong("dateline")));
			top.put("content", t.optString("content"));
			top.put("picture", t.optString("picture"));
			top.put("width", t.optInt("width", 0));
			top.put("height", t.optInt("height", 0));
			top.put("favorites", t.optInt("favorites"));
			top.put("comments", floors.size());
			top.put("likenum", likesOf(tid, "0").size());
			top.put("isliked", likesOf(tid, "0").contains(uid) ? 1 : 0);
			JSONObject bang = PlazaPaths.bangs.get(t.optString("bid"));
			top.put("bpic", bang == null ? "" : bang.optString("bpic", ""));
			top.put("bangname", bang == null ? "" : bang.optString("title", ""));
			if (t.has("product_id"))
				top.put("product_id", t.get("product_id"));
			if (t.has("typeid"))
				top.put("typeid", t.get("typeid")).put("attr_array", t.get("attr_array"));
			String fav = favId(uid, tid);
			JSONObject data = new JSONObject();
			data.put("comment_count", floors.size());
			data.put("topic", top);
			data.put("isfav", fav == null ? "0" : "1");
			data.put("favid", fav == null ? "" : fav);
			data.put("isjoin", joined(uid, t.optString("bid")) ? "1" : "0");
			data.put("comment_list", page);
			r.ok(data);
		});
		StandIn.register("/topic/reply", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject t = topic(r.param("tid"));
			String content = r.param("content", "").trim();
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			if (content.length() == 0) {
				r.ret("1", "回复内容不能为空");
				return;
			}
			String picture = r.param("picture_url", "");
			if (r.files.containsKey("picture"))
				picture = StandIn.storeImage(r.files.get("picture"));
			String tid = t.getString("id");
			List<JSONObject> floors = list(comments, tid);
			JSONObject c = new JSONObject().put("id", StandIn.newId()).put("uid", uid).put("content", content)
					.put("cid", r.param("cid", "0")).put("picture", picture).put("dateline", BangPaths.now());
			synchronized (floors) {
				floors.add(c);
				c.put("lou", floors.size());
			}
			t.put("comments", floors.size());
			t.put("lastreply", BangPaths.now());
			if (!uid.equals(t.optString("uid")))
				MainTabPaths.addUnread(t.optString("uid"), "notify_count");
			r.ok(new JSONObject().put("id", c.getString("id")).put("lou", c.getInt("lou")));
		});
		StandIn.register("/topic/relay", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject t = topic(r.param("tid"));
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			relays.add(new JSONObject().put("uid", uid).put("tid", t.getString("id")).put("content", r.param("content", ""))
					.put("dateline", BangPaths.now()));
			t.put("relays", t.optInt("relays") + 1);
			r.ok(null);
		});
		StandIn.register("/upload/image", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			byte[] data = r.files.get("picture");
			if (data == null) {
				r.ret("1", "没有图片");
				return;
			}
			r.ok(new JSONObject().put("url", StandIn.storeImage(data)));
		});
		// likes of a floor: pid is the topic, cid the floor (0 the topic itself)
		StandIn.register("/like/list", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			Set<String> s = likesOf(r.param("pid", ""), r.param("cid", "0"));
			JSONArray res = new JSONArray();
			synchronized (s) {
				for (String u : s) {
					JSONObject m = StandIn.member(u);
					res.put(new JSONObject().put("uid", Integer.parseInt(u)).put("face", m == null ? "" : m.optString("face", "")));
				}
			}
			r.ok(new JSONObject().put("count", s.size()).put("is_like", s.contains(uid) ? 1 : 0).put("res", res));
		});
		StandIn.register("/like/add", r -> like(r, true));
		StandIn.register("/like/unlike", r -> like(r, false));
		StandIn.register("/favorite/add", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject t = topic(r.param("tid"));
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			String tid = t.getString("id");
			String fav = favId(uid, tid);
			if (fav != null) {
				r.ret("1", "已经收藏过了");
				return;
			}
			fav = StandIn.newId();
			list(favorites, uid).add(0, new JSONObject().put("favid", fav).put("tid", tid).put("dateline", BangPaths.now()));
			t.put("favorites", t.optInt("favorites") + 1);
			r.ok(new JSONObject().put("favid", fav));
		});
		StandIn.register("/favorite/remove", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String favid = r.param("favid", "");
			List<JSONObject> l = list(favorites, uid);
			JSONObject found = null;
			synchronized (l) {
				for (JSONObject f : l)
					if (favid.equals(f.optString("favid")))
						found = f;
				if (found != null)
					l.remove(found);
			}
			if (found == null) {
				r.ret("1", "收藏不存在");
				return;
			}
			JSONObject t = topic(found.optString("tid"));
			if (t != null)
				t.put("favorites", Math.max(0, t.optInt("favorites") - 1));
			r.ok(null);
		});
		StandIn.register("/favorite/list", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", me);
			List<JSONObject> l;
			synchronized (list(favorites, uid)) {
				l = new ArrayList<JSONObject>(list(favorites, uid));
			}
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
			int p = Math.max(1, PlazaPaths.intParam(r, "p", 1));
			JSONArray rows = new JSONArray();
			for (int i = (p - 1) * ps; i < l.size() && i < p * ps; i++) {
				JSONObject f = l.get(i);
				JSONObject t = topic(f.optString("tid"));
				JSONObject ext = new JSONObject();
				author(ext, t == null ? "" : t.optString("uid"));
				JSONObject bang = t == null ? null : PlazaPaths.bangs.get(t.optString("bid"));
				ext.put("bpic", bang == null ? "" : bang.optString("bpic", ""));
				ext.put("bangname", bang == null ? "" : bang.optString("title", ""));
				ext.put("topicdateline", t == null ? "null" : String.valueOf(t.optLong("dateline")));
				JSONObject row = new JSONObject().put("foreignid", f.optString("tid")).put("favid", f.optString("favid"))
						.put("dateline", String.valueOf(f.optLong("dateline")))
						.put("title", t == null ? "该帖子已被删除" : t.optString("title")).put("extmsg", ext);
				if (t != null && t.has("product_id"))
					row.put("product_id", t.get("product_id"));
				rows.put(row);
			}
			r.ok(new JSONObject().put("favorite_count", l.size()).put("favorite_list", rows));
		});
		// action=user bans / unbans a member (ProfilePaths.bans); other actions delete or move a topic or a floor
		StandIn.register("/admin/operation", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if ("user".equals(r.param("action"))) {
				String target = r.param("uid", "");
				String op = r.param("operation", "");
				if (StandIn.member(target) == null) {
					r.ret("1", "用户不存在");
				} else if (!"5".equals(StandIn.member(uid).optString("role"))) {
					r.ret("1", "没有权限");
				} else if (op.equals("ban")) {
					ProfilePaths.bans.put(target, new JSONObject().put("by", uid).put("reason", r.param("reason", ""))
							.put("days", r.param("days", "0")).put("notes", r.param("notes", "")).put("dateline", BangPaths.now()));
					r.ok(null);
				} else if (op.equals("unban")) {
					if (ProfilePaths.bans.remove(target) == null)
						r.ret("1", "该用户没有被封号");
					else
						r.ok(null);
				} else {
					r.ret("1", "不支持的操作");
				}
				return;
			}
			JSONObject t = topic(r.param("tid"));
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			String op = r.param("operation", "");
			if (!mayAdmin(uid, t.optString("bid"), op.equals("move") ? "movetopic" : "deltopic")) {
				r.ret("1", "没有权限");
				return;
			}
			if (op.equals("delete") && "post".equals(r.param("action"))) {
				JSONObject c = floor(t.getString("id"), r.param("cid", ""));
				if (c == null) {
					r.ret("1", "回复不存在");
					return;
				}
				c.put("deleted", 1);
				r.ok(new JSONObject().put("content", "该回复已被删除"));
			} else if (op.equals("delete")) {
				BangPaths.topicsOf(t.optString("bid")).remove(t);
				r.ok(null);
			} else if (op.equals("move")) {
				String newbid = r.param("newbid", "");
				if (!PlazaPaths.bangs.containsKey(newbid)) {
					r.ret("1", "请选择要移到的帮");
					return;
				}
				BangPaths.topicsOf(t.optString("bid")).remove(t);
				t.put("bid", newbid);
				BangPaths.topicsOf(newbid).add(0, t);
				r.ok(null);
			} else {
				r.ret("1", "不支持的操作");
			}
		});
		StandIn.register("/user/report", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			// a topic or floor (tid, cid), a chat message (msgid, gid, type) or a member (reported)
			reports.add(new JSONObject().put("uid", uid).put("tid", r.param("tid", "")).put("cid", r.param("cid", ""))
					.put("msgid", r.param("msgid", "")).put("gid", r.param("gid", "")).put("type", r.param("type", ""))
					.put("reported", r.param("uid", "")).put("dateline", BangPaths.now()));
			r.ok(null);
		});
		StandIn.register("/user/request/deltopic", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			// without a cid the member deletes a whole topic of hers
			JSONObject t = topic(r.param("tid"));
			JSONObject c = r.param("cid") == null ? t : floor(r.param("tid", ""), r.param("cid", ""));
			if (c == null) {
				r.ret("1", "回复不存在");
			} else if (!uid.equals(c.optString("uid"))) {
				r.ret("1", "只能删除自己的回复");
			} else if (c == t) {
				BangPaths.topicsOf(t.optString("bid")).remove(t);
				r.ok(null);
			} else {
				c.put("deleted", 1);
				r.ok(null);
			}
		});
		StandIn.register("/goods/click", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			goodsClicks.add(new JSONObject().put("uid", uid).put("tid", r.param("tid", "")).put("title", r.param("title", ""))
					.put("price", r.param("price", "")).put("dateline", BangPaths.now()));
			r.ok(null);
		});
		StandIn.register("/topic/share/record", r -> r.ok(null));
		// search: t=1 topics, t=2 bangs (PlazaPaths' rows) and t=3 members
		StandIn.register("/find/", r -> {
			String t = r.param("t", "");
			String uid = r.requireUid();
			if (uid == null)
				return;
			if (!t.equals("1") && !t.equals("2") && !t.equals("3")) {
				r.ret("1", "不支持的搜索类型");
				return;
			}
			String s = r.param("s", "").trim().toLowerCase();
			if (s.length() == 0) {
				r.ret("1", "请输入搜索内容");
				return;
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			if (t.equals("2")) {
				for (JSONObject bang : PlazaPaths.bangsByMembers())
					if (bang.optString("title").toLowerCase().contains(s))
						rows.add(PlazaPaths.bangRow(bang, uid, r));
			} else if (t.equals("1")) {
				for (List<JSONObject> l : BangPaths.topics.values())
					synchronized (l) {
						for (JSONObject topic : l)
							if (topic.optString("title").toLowerCase().contains(s)
									|| topic.optString("content").toLowerCase().contains(s))
								rows.add(searchRow(topic, uid));
					}
				Collections.sort(rows, (a, b) -> b.optString("dateline").compareTo(a.optString("dateline")));
			} else {
				for (JSONObject m : StandIn.members.values())
					if (m.optString("nickname", "").toLowerCase().contains(s))
						rows.add(userRow(m, uid));
			}
			PlazaPaths.page(r, rows);
		});
		StandIn.register("/find/keyword", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String k = r.param("keyword", "").trim().toLowerCase();
			List<String> words = new ArrayList<String>();
			synchronized (BangPaths.topicsOf(r.param("bid", ""))) {
				for (JSONObject topic : BangPaths.topicsOf(r.param("bid", ""))) {
					String title = topic.optString("title").replace(",", " ");
					if (k.length() > 0 && title.toLowerCase().contains(k) && !words.contains(title) && words.size() < 10)
						words.add(title);
				}
			}
			r.ok(new JSONObject().put("keyword", String.join(",", words)));
		});
		// a bang's topics (Bang's list, in the order asked, those on top first); with a keyword, the in-bang search
		StandIn.register("/topic/list", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if (r.param("keyword") == null) {
				String bid = r.param("bid", "");
				if (!PlazaPaths.bangs.containsKey(bid)) {
					r.ret("1", "帮不存在");
					return;
				}
				List<JSONObject> list;
				synchronized (BangPaths.topicsOf(bid)) {
					list = new ArrayList<JSONObject>(BangPaths.topicsOf(bid));
				}
				String o = r.param("order", "0");
				if (o.equals("0"))
					Collections.sort(list, (a, b) -> Long.compare(b.optLong("lastreply"), a.optLong("lastreply")));
				else if (o.equals("2"))
					Collections.sort(list, (a, b) -> b.optInt("choice") - a.optInt("choice"));
				else if (o.equals("3"))
					Collections.sort(list, (a, b) -> b.optInt("comments") - a.optInt("comments"));
				Collections.sort(list, (a, b) -> b.optString("istop").compareTo(a.optString("istop")));
				r.ok(new JSONObject().put("row_count", list.size()).put("data_list", BangPaths.page(r, list, uid)));
				return;
			}
			String k = r.param("keyword", "").trim().toLowerCase();
			List<JSONObject> found = new ArrayList<JSONObject>();
			synchronized (BangPaths.topicsOf(r.param("bid", ""))) {
				for (JSONObject topic : BangPaths.topicsOf(r.param("bid", "")))
					if (topic.optString("title").toLowerCase().contains(k) || topic.optString("content").toLowerCase().contains(k))
						found.add(topic);
			}
			JSONArray rows = new JSONArray();
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
			int p = Math.max(1, PlazaPaths.intParam(r, "p", 1));
			for (int i = (p - 1) * ps; i < found.size() && i < p * ps; i++)
				rows.put(searchRow(found.get(i), uid));
			r.ok(new JSONObject().put("row_count", found.size()).put("data_list", rows));
		});
		// sharing a topic with members: the recent ones and the fans to choose from
		StandIn.register("/topic/share/historyuser", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONArray history = new JSONArray();
			List<String> recent = list(sharedWith, uid);
			synchronized (recent) {
				for (String other : recent)
					if (StandIn.member(other) != null)
						history.put(userRow(StandIn.member(other), uid));
			}
			List<JSONObject> fans = new ArrayList<JSONObject>();
			for (Map.Entry<String, Set<String>> e : PlazaPaths.follows.entrySet())
				if (e.getValue().contains(uid) && StandIn.member(e.getKey()) != null)
					fans.add(userRow(StandIn.member(e.getKey()), uid));
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
			int p = Math.max(1, PlazaPaths.intParam(r, "p", 1));
			JSONArray fanRows = new JSONArray();
			for (int i = (p - 1) * ps; i < fans.size() && i < p * ps; i++)
				fanRows.put(fans.get(i));
			r.ok(new JSONObject().put("historyuser_list", history).put("fans_list", fanRows).put("fans_count", fans.size()));
		});
		// a topic shared as a message (Share_list: msg json whose gid is the recipient, type 2, memo); the
		// chat and group parts answer this path when they have it
		if (!StandIn.handlers.containsKey("/msg/share"))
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
				String to = msg.optString("gid", "");
				if (StandIn.member(to) == null) {
					BangPaths.retWithTime(r, "1", "用户不存在");
					return;
				}
				list(sharedTo, to).add(0, new JSONObject().put("from", uid).put("msg", msg).put("memo", r.param("memo", ""))
						.put("dateline", BangPaths.now()));
				MainTabPaths.addUnread(to, "pm_count");
				BangPaths.okWithTime(r, null);
			});
		StandIn.register("/topic/share/user", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String other = r.param("uid", "");
			JSONObject t = topic(r.param("tid"));
			if (StandIn.member(other) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			if (t == null) {
				r.ret("1", "帖子不存在或已被删除");
				return;
			}
			List<String> recent = list(sharedWith, uid);
			synchronized (recent) {
				recent.remove(other);
				recent.add(0, other);
			}
			list(sharedTo, other).add(0, new JSONObject().put("from", uid).put("tid", t.getString("id"))
					.put("cid", r.param("cid", "0")).put("floor", r.param("floor", "0")).put("type", r.param("type", "13"))
					.put("dateline", BangPaths.now()));
			MainTabPaths.addUnread(other, "notify_count");
			r.ok(null);
		});
	}

	static JSONObject floor(String tid, String cid) throws Exception {
		List<JSONObject> l = list(comments, tid);
		synchronized (l) {
			for (JSONObject c : l)
				if (cid.equals(c.optString("id")))
					return c;
		}
		return null;
	}

	static void like(StandIn.Req r, boolean on) throws Exception {
		String uid = r.requireUid();
		if (uid == null)
			return;
		String tid = r.param("pid", "");
		if (topic(tid) == null) {
			r.ret("1", "帖子不存在或已被删除");
			return;
		}
		Set<String> s = likesOf(tid, r.param("cid", "0"));
		if (on ? !s.add(uid) : !s.remove(uid)) {
			r.ret("1", on ? "已经赞过了" : "还没有赞过");
			return;
		}
		r.ok(new JSONObject().put("count", s.size()).put("likenum", s.size()));
	}
}
