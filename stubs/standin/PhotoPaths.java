package standin;

// The paths the photo screens call on the app's server, for the server stand-in: a member's photo
// album (/tlife/album/upload, /wall by page, /range by date, /look, /edit, /del), likes and
// comments of a photo (/tlife/like/photo, /tlife/like/list, /tlife/comment/add, /list; the comments
// others write on a member's photos are her notifications, listed by MessagesPaths), and the
// featured feed of the plaza tab: daily topics (/topic/choice/daily) and the picture wall
// (/app/wall), both made from the topics BangPaths keeps, and the featured diaries (/diary/choice)
// from the diaries DiaryPaths keeps.

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoPaths implements StandIn.Paths {
	/** Photos by pid: pid, uid, title, description, imgdate (yyyyMMdd), dateline, original,
	 * thumbnail, width, height, viewcount. */
	public static final Map<String, JSONObject> photos = new ConcurrentHashMap<String, JSONObject>();
	/** Uids that like a photo, by pid, in order. */
	static final Map<String, Set<String>> likes = new ConcurrentHashMap<String, Set<String>>();
	/** Comments by pid, in order: cid, uid, content, dateline. */
	static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<String, List<JSONObject>>();

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** Keeps a diary of uid's as the diary paths do (for tests that seed the featured diaries). */
	public static void addDiary(String uid, String text) throws Exception {
		DiaryPaths.diaries.add(new JSONObject().put("diary_id", StandIn.newId()).put("uid", uid).put("text", text).put("audio", "")
				.put("dateline", String.valueOf(now())).put("pics", new JSONArray()));
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	static int intParam(StandIn.Req r, String name, int fallback) {
		try {
			return Integer.parseInt(r.param(name));
		} catch (Exception e) {
			return fallback;
		}
	}

	static Set<String> likesOf(String pid) {
		Set<String> s = likes.get(pid);
		if (s == null) {
			s = Collections.synchronizedSet(new LinkedHashSet<String>());
			Set<String> old = ((ConcurrentHashMap<String, Set<String>>) likes).putIfAbsent(pid, s);
			if (old != null)
				s = old;
		}
		return s;
	}

	static List<JSONObject> commentsOf(String pid) {
		List<JSONObject> l = comments.get(pid);
		if (l == null) {
			l = Collections.synchronizedList(new ArrayList<JSONObject>());
			List<JSONObject> old = ((ConcurrentHashMap<String, List<JSONObject>>) comments).putIfAbsent(pid, l);
			if (old != null)
				l = old;
		}
		return l;
	}

	/** A comment uid writes on a photo (/tlife/comment/add): kept, and counted as an unread notification
	 * of the photo's owner when another member writes it. */
	public static JSONObject comment(String pid, String uid, String content) throws Exception {
		JSONObject c = new JSONObject().put("cid", StandIn.newId()).put("uid", uid).put("content", content).put("dateline", now());
		commentsOf(pid).add(c);
		String owner = photos.get(pid).optString("uid");
		if (!owner.equals(uid))
			MainTabPaths.addUnread(owner, "notify_count");
		return c;
	}

	/** uid's notifications of comments others wrote on her photos (dotype 11, 评论了你的照片), for the
	 * message centre's list (MessagesPaths), less those she deleted. */
	public static List<JSONObject> commentNotes(String uid, Set<String> deleted) throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject p : album(uid)) {
			List<JSONObject> l = commentsOf(p.getString("pid"));
			synchronized (l) {
				l = new ArrayList<JSONObject>(l);
			}
			for (JSONObject c : l) {
				String id = "p" + c.getString("cid");
				if (uid.equals(c.getString("uid")) || deleted.contains(id))
					continue;
				JSONObject userinfo = new JSONObject().put("content", c.getString("content"));
				who(userinfo, c.getString("uid"));
				JSONObject notify = new JSONObject().put("userinfo", userinfo).put("photo", new JSONObject().put("pid", p.getString("pid")));
				rows.add(new JSONObject().put("notify_id", id).put("uid", c.getString("uid")).put("doid", id).put("dotype", 11)
						.put("docontent", c.getString("content")).put("dateline", String.valueOf(c.getLong("dateline"))).put("notify", notify)
						.put("cid", 0).put("distext", "评论了你的照片").put("bid", ""));
			}
		}
		return rows;
	}

	/** A member's photos, newest picture date first (then newest upload). */
	static List<JSONObject> album(String uid) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject p : photos.values())
			if (p.optString("uid").equals(uid))
				list.add(p);
		Collections.sort(list, (a, b) -> {
			int c = b.optString("imgdate").compareTo(a.optString("imgdate"));
			return c != 0 ? c : Long.compare(b.optLong("dateline"), a.optLong("dateline"));
		});
		return list;
	}

	/** The member fields a row of likes or comments shows. */
	static void who(JSONObject row, String uid) throws Exception {
		JSONObject m = StandIn.member(uid);
		row.put("uid", uid);
		row.put("nickname", m == null ? "" : BangPaths.nickname(m));
		row.put("face", m == null ? "" : m.optString("face", ""));
		row.put("bbtype", m == null ? "2" : m.optString("bbtype", "2"));
		row.put("bbbirthday", m == null ? "0" : String.valueOf(PlazaPaths.birthday(m)));
	}

	/** The photo with the request's pid, or null after answering that there is none. */
	static JSONObject photo(StandIn.Req r) throws Exception {
		JSONObject p = photos.get(r.param("pid", ""));
		if (p == null)
			r.ret("1", "照片不存在");
		return p;
	}

	@Override
	public void register() {
		StandIn.register("/tlife/album/upload", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			byte[] pic = r.files.get("pic");
			if (pic == null || pic.length == 0) {
				r.ret("1", "请选择照片");
				return;
			}
			String url = StandIn.storeImage(pic);
			String imgdate = r.param("imgdate", "");
			if (!imgdate.matches("\\d{8}"))
				imgdate = today();
			String pid = StandIn.newId();
			JSONObject p = new JSONObject().put("pid", pid).put("uid", uid).put("title", r.param("title", ""))
					.put("description", r.param("title", "")).put("imgdate", imgdate).put("dateline", now())
					.put("original", url).put("thumbnail", url).put("width", 480).put("height", 480).put("viewcount", 0);
			photos.put(pid, p);
			r.ok(new JSONObject().put("pid", pid).put("thumbnail", url));
		});
		StandIn.register("/tlife/album/wall", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", me);
			List<JSONObject> all = album(uid);
			int ps = Math.max(1, intParam(r, "ps", 25));
			int page = Math.max(1, intParam(r, "page", 1));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * ps; i < all.size() && i < page * ps; i++) {
				JSONObject p = all.get(i);
				list.put(new JSONObject().put("pid", p.getString("pid")).put("imgdate", p.getString("imgdate"))
						.put("thumbnail", p.getString("thumbnail")));
			}
			r.ok(new JSONObject().put("photocount", all.size()).put("list", list));
		});
		StandIn.register("/tlife/album/range", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", me);
			String start = r.param("startdate", "");
			String end = r.param("enddate", "");
			// one photo a day: the newest of that day
			Map<String, JSONObject> byDay = new TreeMap<String, JSONObject>();
			for (JSONObject p : album(uid)) {
				String d = p.getString("imgdate");
				if (d.compareTo(start) >= 0 && d.compareTo(end) <= 0 && !byDay.containsKey(d))
					byDay.put(d, p);
			}
			JSONArray list = new JSONArray();
			for (JSONObject p : byDay.values())
				list.put(new JSONObject().put("pid", p.getString("pid")).put("uid", p.getString("uid"))
						.put("imgdate", p.getString("imgdate")).put("thumbnail", p.getString("thumbnail")));
			r.ok(new JSONObject().put("range_list", list));
		});
		StandIn.register("/tlife/album/look", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			String pid = p.getString("pid");
			synchronized (p) {
				p.put("viewcount", p.optInt("viewcount") + 1);
			}
			JSONObject info = new JSONObject();
			who(info, p.getString("uid"));
			for (String k : new String[] { "pid", "title", "description", "original", "imgdate", "width", "height", "viewcount" })
				info.put(k, p.get(k));
			info.put("dateline", String.valueOf(p.getLong("dateline")));
			info.put("bbtype", info.getString("bbtype").matches("\\d+") ? Integer.parseInt(info.getString("bbtype")) : 0);
			info.put("likecount", likesOf(pid).size());
			info.put("likeit", likesOf(pid).contains(me) ? 1 : 0);
			info.put("commentcount", commentsOf(pid).size());
			r.ok(new JSONObject().put("info", info));
		});
		StandIn.register("/tlife/album/edit", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			if (!p.getString("uid").equals(me)) {
				r.ret("1", "只能修改自己的照片");
				return;
			}
			String title = r.param("title", "").trim();
			if (title.length() == 0) {
				r.ret("1", "标题不能为空");
				return;
			}
			p.put("title", title);
			r.ok(null);
		});
		StandIn.register("/tlife/album/del", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			if (!p.getString("uid").equals(me)) {
				r.ret("1", "只能删除自己的照片");
				return;
			}
			photos.remove(p.getString("pid"));
			likes.remove(p.getString("pid"));
			comments.remove(p.getString("pid"));
			r.ok(null);
		});
		StandIn.register("/tlife/like/photo", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			Set<String> s = likesOf(p.getString("pid"));
			// a second like takes the first back
			if (!s.remove(me))
				s.add(me);
			r.ok(new JSONObject().put("likeit", s.contains(me) ? 1 : 0).put("likecount", s.size()));
		});
		StandIn.register("/tlife/like/list", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			List<String> uids;
			Set<String> s = likesOf(p.getString("pid"));
			synchronized (s) {
				uids = new ArrayList<String>(s);
			}
			Collections.reverse(uids);
			int ps = 20, page = Math.max(1, intParam(r, "page", 1));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * ps; i < uids.size() && i < page * ps; i++) {
				JSONObject row = new JSONObject();
				who(row, uids.get(i));
				list.put(row);
			}
			r.ok(new JSONObject().put("likecount", uids.size()).put("list", list));
		});
		StandIn.register("/tlife/comment/add", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			String content = r.param("content", "").trim();
			if (content.length() == 0) {
				r.ret("1", "评论内容不能为空");
				return;
			}
			JSONObject c = comment(p.getString("pid"), me, content);
			r.ok(new JSONObject().put("cid", c.getString("cid")));
		});
		StandIn.register("/tlife/comment/list", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			JSONObject p = photo(r);
			if (p == null)
				return;
			List<JSONObject> all;
			List<JSONObject> l = commentsOf(p.getString("pid"));
			synchronized (l) {
				all = new ArrayList<JSONObject>(l);
			}
			Collections.reverse(all);
			int ps = 20, page = Math.max(1, intParam(r, "page", 1));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * ps; i < all.size() && i < page * ps; i++) {
				JSONObject c = all.get(i);
				JSONObject row = new JSONObject().put("cid", c.getString("cid")).put("content", c.getString("content"))
						.put("dateline", String.valueOf(c.getLong("dateline")));
				who(row, c.getString("uid"));
				list.put(row);
			}
			r.ok(new JSONObject().put("commentcount", all.size()).put("list", list));
		});
		StandIn.register("/topic/choice/daily", r -> {
			// the topics of all bangs, by the day they were posted, newest day on page 1; within a
			// page the days run oldest first (the client shows them the other way round)
			Map<String, List<JSONObject>> days = new TreeMap<String, List<JSONObject>>(Collections.reverseOrder());
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			for (List<JSONObject> l : BangPaths.topics.values())
				synchronized (l) {
					for (JSONObject t : l) {
						String d = day.format(new Date(t.optLong("dateline") * 1000));
						List<JSONObject> dl = days.get(d);
						if (dl == null)
							days.put(d, dl = new ArrayList<JSONObject>());
						dl.add(t);
					}
				}
			List<List<JSONObject>> all = new ArrayList<List<JSONObject>>(days.values());
			int ps = 5, p = Math.max(1, intParam(r, "p", 1));
			JSONArray list = new JSONArray();
			for (int i = Math.min(all.size(), p * ps) - 1; i >= (p - 1) * ps; i--) {
				List<JSONObject> dl = all.get(i);
				Collections.sort(dl, (a, b) -> b.optInt("choice") != a.optInt("choice") ? b.optInt("choice") - a.optInt("choice")
						: Long.compare(b.optLong("dateline"), a.optLong("dateline")));
				JSONArray block = new JSONArray();
				for (int b = 0; b < dl.size() && b < 5; b++) {
					JSONObject t = dl.get(b);
					block.put(new JSONObject().put("title", t.optString("title")).put("picture", t.optString("picture"))
							.put("width", 600).put("height", 300).put("tid", t.optString("id")).put("is_top", b == 0 ? 0 : 1));
				}
				list.put(new JSONObject().put("dateline", dl.get(0).optLong("dateline")).put("block", block));
			}
			r.ok(new JSONObject().put("data_count", all.size()).put("data_list", list));
		});
		StandIn.register("/diary/choice", r -> {
			// the featured diaries: everyone's diaries that DiaryPaths keeps, newest first
			List<JSONObject> all = new ArrayList<JSONObject>();
			synchronized (DiaryPaths.diaries) {
				for (JSONObject d : DiaryPaths.diaries)
					if (!d.optBoolean("deleted"))
						all.add(0, d);
			}
			int ps = Math.max(1, intParam(r, "ps", 10));
			int p = Math.max(1, intParam(r, "p", 1));
			JSONArray list = new JSONArray();
			for (int i = (p - 1) * ps; i < all.size() && i < p * ps; i++) {
				JSONObject d = all.get(i);
				JSONArray pics = d.optJSONArray("pics");
				JSONObject row = new JSONObject().put("diary_id", d.optString("diary_id")).put("text", d.optString("text"))
						.put("dateline", d.optString("dateline")).put("audio", d.optString("audio"))
						.put("pic_num", String.valueOf(pics == null ? 0 : pics.length()))
						.put("like_num", String.valueOf(DiaryPaths.likes("d" + d.optString("diary_id")).size()))
						.put("comment_num", String.valueOf(DiaryPaths.comments("d" + d.optString("diary_id")).size()))
						.put("pics", pics == null ? new JSONArray() : pics);
				who(row, d.optString("uid"));
				list.put(row);
			}
			r.json(new JSONObject().put("ret", "0").put("msg", "成功").put("timestamp", String.valueOf(now())).put("data", list));
		});
		StandIn.register("/app/wall", r -> {
			// the topics that carry a picture, newest first
			List<JSONObject> all = new ArrayList<JSONObject>();
			for (List<JSONObject> l : BangPaths.topics.values())
				synchronized (l) {
					for (JSONObject t : l)
						if (t.optString("picture").length() > 0)
							all.add(t);
				}
			Collections.sort(all, (a, b) -> Long.compare(b.optLong("dateline"), a.optLong("dateline")));
			int max = Math.max(1, intParam(r, "maxrow", 180));
			JSONArray list = new JSONArray();
			for (int i = 0; i < all.size() && i < max; i++) {
				JSONObject t = all.get(i);
				list.put(new JSONObject().put("tid", t.optString("id")).put("tbwall", t.optString("picture"))
						.put("tbwallwidth", 300).put("tbwallheight", 200 + (i % 3) * 60).put("title", t.optString("title"))
						.put("content", t.optString("content")));
			}
			r.ok(new JSONObject().put("wall_list", list));
		});
	}
}
