package standin;

// The paths the bang screens call on the app's server, for the server stand-in: my bangs by
// category and their order (/bang/mybang, /bang/update/sort), the bang catalogue to add from
// (/bang/category), the bangs a member joined (/bang/joinlist), a bang's page: details, tags and
// topics (/bang/details, /bang/tag, /topic/list served in TopicPaths, /topic/list/tag), the ads and hiding one
// (/ad/home/banner, /ad/bang/banner, /ad/user/del), a bang to recommend (/user/member/recommend),
// the knowledge directory (/knowledge/common/tag, /knowledge/common/topiclist), joining the moms
// hub's official group (/main/joingroup) and the ads' pictures (/standin/img/ad1.png, ad2.png: plain
// wide and low banners, one colour each, as the banner sizes itself by its picture's shape).
// The bangs themselves and who joined them are PlazaPaths' state (joining and quitting are served
// there); the topics kept here are public for the parts whose paths post topics (addTopic).

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class BangPaths implements StandIn.Paths {

	/** The categories of "my bangs": id 1 shows every joined bang, 2..5 the bangs of type 1..4. */
	static final String[] CATEGORIES = { "全部", "孕育", "育儿", "兴趣", "同城" };

	/** Topics of each bang, newest first: id, bid, uid, title, content, dateline (s), lastreply (s),
	 * comments, favorites, picture, choice, istop, tagid. */
	public static final Map<String, List<JSONObject>> topics = new ConcurrentHashMap<String, List<JSONObject>>();
	/** The tags of each bang, by bid: tagid, name. */
	public static final Map<String, List<JSONObject>> tags = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Each member's own order of the bangs joined, by uid. */
	static final Map<String, List<String>> order = new ConcurrentHashMap<String, List<String>>();
	/** The list of bids /bang/mybang last showed each member (the positions a sort refers to). */
	static final Map<String, List<String>> lastShown = new ConcurrentHashMap<String, List<String>>();
	/** Ads: id, title, pic, type (0 url, 1 topic), tid, url, bid ("" for the home banner). */
	public static final List<JSONObject> ads = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** The ads each member has hidden, by uid. */
	static final Map<String, Set<String>> hiddenAds = new ConcurrentHashMap<String, Set<String>>();
	/** The members of the moms hub's official group (gid 10002). */
	public static final Set<String> officialGroup = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
	/** The knowledge directory: tagid, pid, name. */
	static final List<JSONObject> knowledgeTags = new ArrayList<JSONObject>();

	static {
		try {
			String[][] tagNames = { { "求助", "分享", "闲聊" } };
			for (String bid : PlazaPaths.bangs.keySet()) {
				List<JSONObject> list = new ArrayList<JSONObject>();
				for (int i = 0; i < tagNames[0].length; i++)
					list.add(new JSONObject().put("tagid", bid + "0" + (i + 1)).put("name", tagNames[0][i]));
				tags.put(bid, list);
			}
			ads.add(new JSONObject().put("id", "1").put("title", "育儿知识周").put("pic", "http://img.standin.example/standin/img/ad1.png")
					.put("type", "0").put("tid", "").put("url", "http://www.standin.example/week").put("bid", ""));
			ads.add(new JSONObject().put("id", "2").put("title", "帮里的活动").put("pic", "http://img.standin.example/standin/img/ad2.png")
					.put("type", "0").put("tid", "").put("url", "http://www.standin.example/event").put("bid", "1"));
			String[][] dir = { { "1", "0", "孕期" }, { "2", "0", "育儿" }, { "11", "1", "产检" }, { "12", "1", "营养" },
					{ "21", "2", "辅食" }, { "22", "2", "早教" } };
			for (String[] d : dir)
				knowledgeTags.add(new JSONObject().put("tagid", d[0]).put("pid", d[1]).put("name", d[2]));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The ads' pictures by path: a banner's shape (640x200), one solid colour each. */
	static final Map<String, byte[]> adPictures = new ConcurrentHashMap<String, byte[]>();

	static {
		adPictures.put("/standin/img/ad1.png", solidPng(640, 200, 0x5C6BC0));
		adPictures.put("/standin/img/ad2.png", solidPng(640, 200, 0x8D6E63));
	}

	/** A PNG of one colour (rgb), w by h. */
	static byte[] solidPng(int w, int h, int rgb) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), rgb);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return png.toByteArray();
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static List<JSONObject> topicsOf(String bid) {
		List<JSONObject> list = topics.get(bid);
		if (list == null) {
			list = Collections.synchronizedList(new ArrayList<JSONObject>());
			List<JSONObject> old = ((ConcurrentHashMap<String, List<JSONObject>>) topics).putIfAbsent(bid, list);
			if (old != null)
				list = old;
		}
		return list;
	}

	/** Adds a topic to a bang (for the paths that post topics) and gives it back. */
	public static JSONObject addTopic(String bid, String uid, String title, String content, String picture, String tagid)
			throws Exception {
		long t = now();
		JSONObject topic = new JSONObject().put("id", StandIn.newId()).put("bid", bid).put("uid", uid).put("title", title)
				.put("content", content == null ? "" : content).put("dateline", t).put("lastreply", t).put("comments", 0)
				.put("favorites", 0).put("picture", picture == null ? "" : picture).put("choice", 0).put("istop", "0")
				.put("tagid", tagid == null ? "" : tagid);
		topicsOf(bid).add(0, topic);
		JSONObject bang = PlazaPaths.bangs.get(bid);
		if (bang != null) {
			JSONObject m = StandIn.member(uid);
			String nickname = m == null ? "" : m.optString("nickname", m.optString("email", uid));
			bang.put("btopics", bang.optInt("btopics", 0) + 1);
			bang.put("lastpost", "uid=" + uid + "&nickname=" + nickname + "&tid=" + topic.getString("id") + "&dateline=" + t
					+ "&topic=" + title);
		}
		return topic;
	}

	/** The bangs uid joined, in uid's own order (bangs joined since the last sort come last). */
	static List<String> joined(String uid) {
		List<String> mine = order.get(uid);
		if (mine == null) {
			mine = Collections.synchronizedList(new ArrayList<String>());
			order.put(uid, mine);
		}
		synchronized (mine) {
			for (String bid : new ArrayList<String>(mine))
				if (!PlazaPaths.bangMembers.containsKey(bid) || !PlazaPaths.bangMembers.get(bid).contains(uid))
					mine.remove(bid);
			List<String> bids = new ArrayList<String>(PlazaPaths.bangMembers.keySet());
			Collections.sort(bids);
			for (String bid : bids)
				if (PlazaPaths.bangMembers.get(bid).contains(uid) && !mine.contains(bid))
					mine.add(bid);
			return new ArrayList<String>(mine);
		}
	}

	static String category(JSONObject bang) {
		int type = bang.optInt("type", 0);
		return type >= 1 && type <= 4 ? String.valueOf(type + 1) : "1";
	}

	static String nickname(JSONObject m) {
		return m.optString("nickname", m.optString("email", m.optString("uid")));
	}

	/** The first members of a bang, as the rows' top5 lists them. */
	static JSONArray top5(String bid) throws Exception {
		JSONArray list = new JSONArray();
		Set<String> members = PlazaPaths.bangMembers.get(bid);
		List<String> uids = new ArrayList<String>(members == null ? Collections.<String>emptySet() : members);
		Collections.sort(uids);
		for (String uid : uids) {
			JSONObject m = StandIn.member(uid);
			if (m == null)
				continue;
			list.put(new JSONObject().put("bid", bid).put("bscores", m.optString("scores", "0"))
					.put("face", m.optString("face", "")).put("nickname", nickname(m)).put("uid", uid)
					.put("username", m.optString("email", uid)));
			if (list.length() == 5)
				break;
		}
		return list;
	}

	/** A bang as "my bangs" and the joined lists show it. */
	static JSONObject bangRow(JSONObject bang) throws Exception {
		String bid = bang.getString("bid");
		Set<String> members = PlazaPaths.bangMembers.get(bid);
		return new JSONObject().put("bid", bid).put("type", bang.optString("type")).put("title", bang.optString("title"))
				.put("bpic", bang.optString("bpic")).put("members", String.valueOf(members == null ? 0 : members.size()))
				.put("btopics", bang.optString("btopics", "0")).put("lastpost", bang.optString("lastpost", ""))
				.put("unreadnum", "0").put("isjoin", "1").put("categoryid", category(bang)).put("top5", top5(bid));
	}

	/** A topic as the bang's lists show it to uid. */
	static JSONObject topicRow(JSONObject topic, String uid) throws Exception {
		JSONObject m = StandIn.member(topic.optString("uid"));
		JSONObject row = new JSONObject(topic.toString());
		row.put("dateline", String.valueOf(topic.optLong("dateline")));
		row.put("nickname", m == null ? "" : nickname(m));
		row.put("face", m == null ? "" : m.optString("face", ""));
		row.put("bbtype", m == null ? "2" : m.optString("bbtype", "2"));
		row.put("bbbirthday", m == null ? "0" : String.valueOf(PlazaPaths.birthday(m)));
		row.put("isfav", "0");
		row.put("unread", 0);
		row.put("comments", String.valueOf(topic.optInt("comments")));
		row.put("favorites", String.valueOf(topic.optInt("favorites")));
		return row;
	}

	/** One page (p, ps) of a list of topics. */
	static JSONArray page(StandIn.Req r, List<JSONObject> items, String uid) throws Exception {
		int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
		int p = Math.max(1, PlazaPaths.intParam(r, "p", 1));
		JSONArray list = new JSONArray();
		for (int i = (p - 1) * ps; i < items.size() && i < p * ps; i++)
			list.put(topicRow(items.get(i), uid));
		return list;
	}

	/** Answers {"ret":"0","msg":..,"timestamp":..,"data":data}, as the ad and my-bang paths do. */
	static void okWithTime(StandIn.Req r, Object data) throws Exception {
		JSONObject o = new JSONObject().put("ret", "0").put("msg", "成功").put("timestamp", String.valueOf(now()));
		if (data != null)
			o.put("data", data);
		r.json(o);
	}

	static void retWithTime(StandIn.Req r, String code, String msg) throws Exception {
		r.json(new JSONObject().put("ret", code).put("msg", msg).put("timestamp", String.valueOf(now())));
	}

	static List<JSONObject> visibleAds(String uid, String bid) {
		Set<String> hidden = uid == null ? null : hiddenAds.get(uid);
		List<JSONObject> list = new ArrayList<JSONObject>();
		synchronized (ads) {
			for (JSONObject ad : ads)
				if (ad.optString("bid").equals(bid) && (hidden == null || !hidden.contains(ad.optString("id"))))
					list.add(ad);
		}
		return list;
	}

	public void register() {
		for (Map.Entry<String, byte[]> ad : adPictures.entrySet())
			StandIn.register(ad.getKey(), r -> r.bytes("image/png", ad.getValue()));
		// the moms hub's official group (gid 10002 on the group-chat host), joined at once
		StandIn.register("/main/joingroup", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if (!r.param("gid", "").equals("10002"))
				retWithTime(r, "1", "群不存在");
			else if (!officialGroup.add(uid))
				retWithTime(r, "1", "你已经是该群成员");
			else
				retWithTime(r, "0", "加入成功");
		});
		StandIn.register("/bang/mybang", r -> {
			// the client reads "timestamp" on every answer of this path, the not-logged-in one too
			String uid = r.uid();
			if (StandIn.member(uid) == null) {
				retWithTime(r, StandIn.NOT_LOGGED_IN, "没有登录或登录超时");
				return;
			}
			String cid = r.param("cid", "1");
			JSONArray cats = new JSONArray();
			for (int i = 0; i < CATEGORIES.length; i++)
				cats.put(new JSONObject().put("id", i + 1).put("name", CATEGORIES[i]));
			JSONArray list = new JSONArray();
			List<String> shown = new ArrayList<String>();
			for (String bid : joined(uid)) {
				JSONObject bang = PlazaPaths.bangs.get(bid);
				if (bang == null || !(cid.equals("1") || cid.equals(category(bang))))
					continue;
				list.put(bangRow(bang));
				shown.add(bid);
			}
			lastShown.put(uid, shown);
			okWithTime(r, new JSONObject().put("bang_category", new JSONObject().put("curr", Integer.parseInt(cid)).put("data", cats))
					.put("bang_list", list));
		});
		StandIn.register("/bang/update/sort", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<String> shown = lastShown.get(uid);
			int from = PlazaPaths.intParam(r, "pstart", -1), to = PlazaPaths.intParam(r, "pend", -1);
			String bid = r.param("bid", "");
			if (shown == null || from < 0 || to < 0 || from >= shown.size() || to > shown.size() || !shown.get(from).equals(bid)) {
				r.ret("1", "排序参数错误");
				return;
			}
			List<String> all = joined(uid);
			List<Integer> slots = new ArrayList<Integer>();
			for (String b : shown)
				slots.add(all.indexOf(b));
			List<String> moved = new ArrayList<String>(shown);
			// a drop below the last row sends pend one past the end: the client appends the bang
			moved.add(Math.min(to, shown.size() - 1), moved.remove(from));
			Collections.sort(slots);
			for (int i = 0; i < slots.size(); i++)
				all.set(slots.get(i), moved.get(i));
			order.put(uid, Collections.synchronizedList(all));
			lastShown.put(uid, moved);
			r.ok(null);
		});
		StandIn.register("/bang/category", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONArray groups = new JSONArray();
			for (int c = 2; c <= CATEGORIES.length; c++) {
				JSONArray list = new JSONArray();
				for (JSONObject bang : PlazaPaths.bangsByMembers()) {
					if (!category(bang).equals(String.valueOf(c)))
						continue;
					list.put(new JSONObject().put("bid", Integer.parseInt(bang.getString("bid"))).put("title", bang.optString("title"))
							.put("bpic", bang.optString("bpic"))
							.put("isjoin", PlazaPaths.bangMembers.get(bang.getString("bid")).contains(uid) ? 1 : 0));
				}
				if (list.length() > 0)
					groups.put(new JSONObject().put("name", CATEGORIES[c - 1]).put("list", list));
			}
			r.ok(groups);
		});
		StandIn.register("/bang/joinlist", r -> {
			String me = r.requireUid();
			if (me == null)
				return;
			String uid = r.param("uid", "");
			// a member's list asked by uid (her 加入的帮) counts pages from 0, my own lists from 1
			int first = uid.length() > 0 ? 0 : 1;
			if (uid.length() == 0)
				uid = me;
			if (StandIn.member(uid) == null) {
				r.ret("1", "用户不存在");
				return;
			}
			List<String> bids = joined(uid);
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25));
			int p = Math.max(first, PlazaPaths.intParam(r, "p", first)) + 1 - first;
			JSONArray list = new JSONArray();
			for (int i = (p - 1) * ps; i < bids.size() && i < p * ps; i++)
				list.put(bangRow(PlazaPaths.bangs.get(bids.get(i))));
			r.ok(new JSONObject().put("row_count", bids.size()).put("bang_list", list));
		});
		StandIn.register("/user/member/recommend", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			for (JSONObject bang : PlazaPaths.bangsByMembers()) {
				if (!PlazaPaths.bangMembers.get(bang.getString("bid")).contains(uid)) {
					r.ok(new JSONObject().put("type", 2).put("bid", bang.getString("bid")).put("bangname", bang.optString("title"))
							.put("bpic", bang.optString("bpic")));
					return;
				}
			}
			r.ret("261701", "暂无推荐");
		});
		StandIn.register("/bang/details", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject bang = PlazaPaths.bangs.get(r.param("bid", ""));
			if (bang == null) {
				r.ret("1", "帮不存在");
				return;
			}
			String bid = bang.getString("bid");
			String type = bang.optString("type", "2");
			JSONObject data = new JSONObject(bang.toString());
			data.put("type", Integer.parseInt(type));
			data.put("topictype", type.equals("1") ? "1" : type.equals("4") ? "3" : "2");
			data.put("members", PlazaPaths.bangMembers.get(bid).size());
			data.put("btopics", String.valueOf(topicsOf(bid).size()));
			data.put("bposts", String.valueOf(bang.optInt("bposts", 0)));
			data.put("publish_type", bang.optInt("publish_type", 0));
			data.put("is_verify", bang.optInt("is_verify", 0));
			data.put("istag", tags.containsKey(bid) ? 1 : 0);
			data.put("isjoin", PlazaPaths.bangMembers.get(bid).contains(uid) ? "1" : "0");
			data.put("jingdu", bang.optString("jingdu"));
			data.put("weidu", bang.optString("weidu"));
			data.put("intro", bang.optString("intro", bang.optString("title") + "：" + bang.optString("address") + "的妈妈们在这里交流。"));
			data.put("description", bang.optString("description", ""));
			data.put("pics", bang.optString("pics", ""));
			r.ok(data);
		});
		StandIn.register("/bang/tag", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> list = tags.get(r.param("bid", ""));
			r.ok(new JSONObject().put("tag_list", new JSONArray(list == null ? new ArrayList<JSONObject>() : list)));
		});
		StandIn.register("/topic/list/tag", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String bid = r.param("bid", ""), tagid = r.param("tagid", "");
			List<JSONObject> list = new ArrayList<JSONObject>();
			synchronized (topicsOf(bid)) {
				for (JSONObject t : topicsOf(bid))
					if (t.optString("tagid").equals(tagid))
						list.add(t);
			}
			r.ok(new JSONObject().put("data_count", list.size()).put("data_list", page(r, list, uid)));
		});
		StandIn.register("/ad/home/banner", r -> {
			List<JSONObject> list = visibleAds(r.uid(), "");
			if (list.isEmpty()) {
				retWithTime(r, "261701", "暂无数据");
				return;
			}
			okWithTime(r, new JSONObject().put("defaultshow", 0).put("scroll", 5).put("list", new JSONArray(list)));
		});
		StandIn.register("/ad/bang/banner", r -> {
			List<JSONObject> list = visibleAds(r.uid(), r.param("bid", ""));
			okWithTime(r, list.isEmpty() ? null : list.get(0));
		});
		StandIn.register("/ad/user/del", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			PlazaPaths.set(hiddenAds, uid).add(r.param("id", ""));
			okWithTime(r, null);
		});
		StandIn.register("/knowledge/common/tag", r -> {
			String pid = r.param("pid", "0");
			JSONArray list = new JSONArray();
			for (JSONObject t : knowledgeTags)
				if (t.optString("pid").equals(pid))
					list.put(t);
			r.ok(list);
		});
		StandIn.register("/knowledge/common/topiclist", r -> {
			String name = null;
			for (JSONObject t : knowledgeTags)
				if (t.optString("tagid").equals(r.param("tagid", "")))
					name = t.optString("name");
			if (name == null) {
				r.ret("1", "标签不存在");
				return;
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (String bid : topics.keySet())
				synchronized (topicsOf(bid)) {
					for (JSONObject t : topicsOf(bid))
						if (t.optString("title").contains(name) || t.optString("content").contains(name))
							found.add(t);
				}
			Collections.sort(found, (a, b) -> Long.compare(b.optLong("dateline"), a.optLong("dateline")));
			JSONArray list = page(r, found, r.uid());
			for (int i = 0; i < list.length(); i++) {
				JSONObject row = list.getJSONObject(i);
				JSONObject bang = PlazaPaths.bangs.get(row.optString("bid"));
				row.put("tid", row.optString("id")).put("bname", bang == null ? "" : bang.optString("title"));
			}
			r.ok(new JSONObject().put("list", list));
		});
	}
}
