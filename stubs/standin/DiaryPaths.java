package standin;
// The paths the micro diary screens call on the app's server, for the server stand-in: writing a
// diary with text, pictures and a voice file (/diary/add), a member's timeline (/diary/timeline),
// calendar by day (/diary/calendar) and one day's diaries (/diary/day), one diary with its
// pictures and comments (/diary/detail), editing its text (/diary/update), deleting it
// (/diary/delete), liking it and who liked it (/diary/like, /diary/like/list), the same for one
// picture (/diary/picture/like, /diary/picture/like/list, /diary/picture/delete) and comments on
// a diary or a picture (/diary/comment/list, /diary/comment/add, /diary/picture/comment_list,
// /diary/picture/comment). The diary client reads a "timestamp" in every answer and has its own
// codes: 261101 (timeline, comments: not signed in), 261201 (calendar), 261501/261502 (day),
// 261701 (no diary id). It also stands in for the Weibo API's status posts (/2/statuses/update.json,
// and /2/statuses/upload.json with a picture), which the diary's shares send with the Weibo token:
// kept in weiboPosts, answered with the status id.
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class DiaryPaths implements StandIn.Paths {
	/** Diaries in the order written: diary_id, uid, text, audio, dateline (seconds), pics (pic_id, picture). */
	static final List<JSONObject> diaries = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** Likes by "d<diary_id>" or "p<pic_id>": uids in order. */
	static final Map<String, Set<String>> likes = new ConcurrentHashMap<String, Set<String>>();
	/** Comments by "d<diary_id>" or "p<pic_id>", in order: uid, content, dateline. */
	static final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<String, List<JSONObject>>();

	/** Weibo statuses posted: id, access_token, status, and source or pic (the stored picture's path). */
	public static final List<JSONObject> weiboPosts = Collections.synchronizedList(new ArrayList<JSONObject>());

	static JSONObject answer(String ret, String msg) throws Exception {
		return new JSONObject().put("ret", ret).put("msg", msg).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
	}

	static void ok(StandIn.Req r, Object data) throws Exception {
		r.json(answer("0", "成功").put("data", data));
	}

	static void fail(StandIn.Req r, String ret, String msg) throws Exception {
		r.json(answer(ret, msg));
	}

	/** The session's uid; when there is none, answers the diary's not-signed-in code and gives null. */
	static String uid(StandIn.Req r, String code) throws Exception {
		String uid = r.uid();
		if (uid == null || StandIn.member(uid) == null) {
			fail(r, code, "没有登录或登录超时");
			return null;
		}
		return uid;
	}

	static JSONObject diary(String id) {
		synchronized (diaries) {
			for (JSONObject d : diaries)
				if (d.optString("diary_id").equals(id) && !d.optBoolean("deleted"))
					return d;
		}
		return null;
	}

	/** The diary holding this picture, or null. */
	static JSONObject diaryOfPicture(String picId) {
		synchronized (diaries) {
			for (JSONObject d : diaries)
				if (!d.optBoolean("deleted") && picture(d, picId) != null)
					return d;
		}
		return null;
	}

	static JSONObject picture(JSONObject diary, String picId) {
		JSONArray pics = diary.optJSONArray("pics");
		for (int i = 0; pics != null && i < pics.length(); i++)
			if (pics.optJSONObject(i).optString("pic_id").equals(picId))
				return pics.optJSONObject(i);
		return null;
	}

	static Set<String> likes(String key) {
		Set<String> s = likes.get(key);
		if (s == null) {
			s = Collections.synchronizedSet(new LinkedHashSet<String>());
			Set<String> old = ((ConcurrentHashMap<String, Set<String>>) likes).putIfAbsent(key, s);
			if (old != null)
				s = old;
		}
		return s;
	}

	static List<JSONObject> comments(String key) {
		List<JSONObject> l = comments.get(key);
		if (l == null) {
			l = Collections.synchronizedList(new ArrayList<JSONObject>());
			List<JSONObject> old = ((ConcurrentHashMap<String, List<JSONObject>>) comments).putIfAbsent(key, l);
			if (old != null)
				l = old;
		}
		return l;
	}

	/** The diaries of a member, newest first. */
	static List<JSONObject> diariesOf(String uid) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		synchronized (diaries) {
			for (JSONObject d : diaries)
				if (d.optString("uid").equals(uid) && !d.optBoolean("deleted"))
					l.add(0, d);
		}
		return l;
	}

	static String day(JSONObject d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(d.optLong("dateline") * 1000));
	}

	/** A timeline or day row: dateline, text, audio, diary_id, pic_num, cover and pics. */
	static JSONObject row(JSONObject d) throws Exception {
		JSONArray pics = d.optJSONArray("pics");
		return new JSONObject().put("diary_id", d.optString("diary_id")).put("dateline", d.optString("dateline"))
				.put("text", d.optString("text")).put("audio", d.optString("audio"))
				.put("pic_num", String.valueOf(pics.length()))
				.put("cover", pics.length() > 0 ? pics.getJSONObject(0).optString("picture") : "").put("pics", pics);
	}

	static JSONObject comment(JSONObject c) throws Exception {
		JSONObject m = StandIn.member(c.optString("uid"));
		return new JSONObject(c.toString()).put("nickname", m == null ? "" : m.optString("nickname"))
				.put("face", m == null ? "" : m.optString("face"));
	}

	static JSONArray page(List<JSONObject> all, String p, String ps) throws Exception {
		int page = Math.max(1, Integer.parseInt(p == null ? "1" : p));
		int size = Integer.parseInt(ps == null ? "10" : ps);
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < all.size() && i < page * size; i++)
			list.put(comment(all.get(i)));
		return list;
	}

	/** Likers as the like panels show them: uid and face. */
	static JSONArray likers(Set<String> uids) throws Exception {
		JSONArray list = new JSONArray();
		synchronized (uids) {
			for (String u : uids) {
				JSONObject m = StandIn.member(u);
				list.put(new JSONObject().put("uid", u).put("face", m == null ? "" : m.optString("face")));
			}
		}
		return list;
	}

	static void toggle(StandIn.Req r, String key) throws Exception {
		String uid = uid(r, "261101");
		if (uid == null)
			return;
		Set<String> s = likes(key);
		boolean liked = s.remove(uid) ? false : s.add(uid);
		ok(r, new JSONObject().put("is_like", liked ? 1 : 0).put("like_num", s.size()));
	}

	static void addComment(StandIn.Req r, String key, boolean exists) throws Exception {
		String uid = uid(r, "261101");
		if (uid == null)
			return;
		String content = r.param("content", "").trim();
		if (!exists) {
			fail(r, "261701", "缺少日记id");
		} else if (content.length() == 0) {
			fail(r, "261702", "评论内容不能为空");
		} else {
			comments(key).add(new JSONObject().put("uid", uid).put("content", content)
					.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)));
			ok(r, new JSONObject().put("comment_num", comments(key).size()));
		}
	}

	public void register() {
		StandIn.register("/diary/add", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			String text = r.param("text", "").trim();
			JSONArray pics = new JSONArray();
			for (int i = 0; r.files.containsKey("pic" + i); i++)
				pics.put(new JSONObject().put("pic_id", StandIn.newId()).put("picture", StandIn.storeImage(r.files.get("pic" + i))));
			String audio = "";
			if (r.files.containsKey("audio")) {
				String path = "/standin/audio/" + StandIn.newId() + ".amr";
				StandIn.images.put(path, r.files.get("audio"));
				audio = "http://audio.standin.example" + path;
			}
			if (text.length() == 0 && pics.length() == 0 && audio.length() == 0) {
				fail(r, "261001", "日记内容不能为空");
				return;
			}
			JSONObject d = new JSONObject().put("diary_id", StandIn.newId()).put("uid", uid).put("text", text).put("audio", audio)
					.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)).put("pics", pics);
			diaries.add(d);
			ok(r, new JSONObject().put("diary_id", d.getString("diary_id")));
		});
		StandIn.register("/standin/audio/", r -> {
			byte[] data = StandIn.images.get(r.path);
			if (data == null)
				r.send(404, "text/plain", new byte[0]);
			else
				r.bytes("audio/amr", data);
		});
		StandIn.register("/diary/timeline", r -> {
			String me = uid(r, "261101");
			if (me == null)
				return;
			String uid = r.param("uid");
			List<JSONObject> mine = diariesOf(uid == null || uid.length() == 0 ? me : uid);
			int page = Math.max(1, Integer.parseInt(r.param("p", "1")));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * 10; i < mine.size() && i < page * 10; i++)
				list.put(row(mine.get(i)));
			ok(r, new JSONObject().put("list", list));
		});
		StandIn.register("/diary/calendar", r -> {
			String me = uid(r, "261201");
			if (me == null)
				return;
			String uid = r.param("uid");
			// one entry a day: the day's newest diary and how many were written that day
			Map<String, List<JSONObject>> days = new LinkedHashMap<String, List<JSONObject>>();
			for (JSONObject d : diariesOf(uid == null || uid.length() == 0 ? me : uid)) {
				List<JSONObject> l = days.get(day(d));
				if (l == null)
					days.put(day(d), l = new ArrayList<JSONObject>());
				l.add(d);
			}
			List<String> keys = new ArrayList<String>(days.keySet());
			int page = Math.max(1, Integer.parseInt(r.param("p", "1")));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * 31; i < keys.size() && i < page * 31; i++) {
				List<JSONObject> l = days.get(keys.get(i));
				list.put(row(l.get(0)).put("date", keys.get(i)).put("diaries", String.valueOf(l.size())));
			}
			ok(r, new JSONObject().put("list", list));
		});
		StandIn.register("/diary/day", r -> {
			String me = uid(r, "261501");
			if (me == null)
				return;
			String date = r.param("date");
			if (date == null || date.length() == 0) {
				fail(r, "261502", "缺少时间参数");
				return;
			}
			String uid = r.param("uid");
			JSONArray list = new JSONArray();
			for (JSONObject d : diariesOf(uid == null || uid.length() == 0 ? me : uid))
				if (day(d).equals(date))
					list.put(row(d));
			ok(r, new JSONObject().put("list", list));
		});
		StandIn.register("/diary/detail", r -> {
			String me = uid(r, "261101");
			if (me == null)
				return;
			String id = r.param("diary_id");
			if (id == null || id.length() == 0) {
				fail(r, "261301", "缺少参数diary_id");
				return;
			}
			JSONObject d = diary(id);
			if (d == null) {
				fail(r, "261302", "不存在的日记");
				return;
			}
			JSONArray pics = new JSONArray();
			JSONArray stored = d.getJSONArray("pics");
			for (int i = 0; i < stored.length(); i++) {
				JSONObject p = stored.getJSONObject(i);
				Set<String> s = likes("p" + p.getString("pic_id"));
				pics.put(new JSONObject(p.toString()).put("like_num", String.valueOf(s.size()))
						.put("comment_num", String.valueOf(comments("p" + p.getString("pic_id")).size()))
						.put("is_like", s.contains(me) ? 1 : 0));
			}
			Set<String> s = likes("d" + id);
			ok(r, new JSONObject().put("diary_id", id).put("uid", d.getString("uid")).put("text", d.optString("text"))
					.put("audio", d.optString("audio")).put("dateline", d.optString("dateline")).put("pics", pics)
					.put("like_num", String.valueOf(s.size())).put("is_like", s.contains(me) ? 1 : 0)
					.put("comments", page(comments("d" + id), "1", "10")));
		});
		StandIn.register("/diary/update", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			JSONObject d = diary(r.param("diary_id"));
			if (d == null)
				fail(r, "261701", "缺少日记id");
			else if (!uid.equals(d.optString("uid")))
				fail(r, "261801", "只能编辑自己的日记");
			else {
				d.put("text", r.param("text", ""));
				ok(r, new JSONObject().put("diary_id", d.getString("diary_id")));
			}
		});
		StandIn.register("/diary/delete", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			JSONObject d = diary(r.param("diary_id"));
			if (d == null)
				fail(r, "261701", "缺少日记id");
			else if (!uid.equals(d.optString("uid")))
				fail(r, "261801", "只能删除自己的日记");
			else {
				d.put("deleted", true);
				ok(r, null);
			}
		});
		StandIn.register("/diary/picture/delete", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			String picId = r.param("pic_id");
			JSONObject d = diaryOfPicture(picId);
			if (d == null)
				fail(r, "261701", "不存在的图片");
			else if (!uid.equals(d.optString("uid")))
				fail(r, "261801", "只能删除自己的图片");
			else {
				JSONArray kept = new JSONArray();
				JSONArray pics = d.getJSONArray("pics");
				for (int i = 0; i < pics.length(); i++)
					if (!pics.getJSONObject(i).optString("pic_id").equals(picId))
						kept.put(pics.getJSONObject(i));
				d.put("pics", kept);
				ok(r, null);
			}
		});
		StandIn.register("/diary/like", r -> {
			if (diary(r.param("diary_id")) == null)
				fail(r, "261701", "缺少日记id");
			else
				toggle(r, "d" + r.param("diary_id"));
		});
		StandIn.register("/diary/picture/like", r -> {
			if (diaryOfPicture(r.param("pic_id")) == null)
				fail(r, "261701", "不存在的图片");
			else
				toggle(r, "p" + r.param("pic_id"));
		});
		StandIn.register("/diary/like/list", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			Set<String> s = likes("d" + r.param("diary_id"));
			ok(r, new JSONObject().put("is_like", s.contains(uid) ? 1 : 0).put("list", likers(s)));
		});
		StandIn.register("/diary/picture/like/list", r -> {
			String uid = uid(r, "261101");
			if (uid == null)
				return;
			Set<String> s = likes("p" + r.param("pic_id"));
			ok(r, new JSONObject().put("is_like", s.contains(uid) ? 1 : 0).put("list", likers(s)));
		});
		StandIn.register("/diary/comment/list", r -> {
			if (uid(r, "261101") == null)
				return;
			String id = r.param("diary_id");
			if (id == null || id.length() == 0 || diary(id) == null)
				fail(r, "261701", "缺少日记id");
			else
				ok(r, new JSONObject().put("list", page(comments("d" + id), r.param("p"), r.param("ps"))));
		});
		StandIn.register("/diary/picture/comment_list", r -> {
			if (uid(r, "261101") == null)
				return;
			String id = r.param("pic_id");
			if (id == null || id.length() == 0 || diaryOfPicture(id) == null)
				fail(r, "261701", "缺少图片id");
			else
				ok(r, new JSONObject().put("list", page(comments("p" + id), r.param("p"), r.param("ps"))));
		});
		StandIn.register("/2/statuses/upload.json", r -> {
			if (r.param("access_token", "").length() == 0 || !r.files.containsKey("pic")) {
				r.json(new JSONObject().put("error_code", 21301).put("error", "auth faild!"));
				return;
			}
			JSONObject post = new JSONObject().put("id", StandIn.newId()).put("access_token", r.param("access_token"))
					.put("status", r.param("status", "")).put("pic", StandIn.storeImage(r.files.get("pic")));
			weiboPosts.add(post);
			r.json(new JSONObject().put("id", post.getString("id")).put("original_pic", post.getString("pic")));
		});
		StandIn.register("/2/statuses/update.json", r -> {
			if (r.param("access_token", "").length() == 0) {
				r.json(new JSONObject().put("error_code", 21301).put("error", "auth faild!"));
				return;
			}
			JSONObject post = new JSONObject().put("id", StandIn.newId()).put("access_token", r.param("access_token"))
					.put("source", r.param("source", "")).put("status", r.param("status", ""));
			weiboPosts.add(post);
			r.json(new JSONObject().put("id", post.getString("id")).put("text", post.getString("status")));
		});
		StandIn.register("/diary/comment/add", r -> addComment(r, "d" + r.param("diary_id"), diary(r.param("diary_id")) != null));
		StandIn.register("/diary/picture/comment", r -> addComment(r, "p" + r.param("pic_id"), diaryOfPicture(r.param("pic_id")) != null));
	}
}
