package standin;

// The paths the share screens call on the app's server, for the server stand-in: posting a new
// topic into a bang, with or without a Taobao goods item (/topic/add; the topics go into the bang
// part's state through BangPaths.addTopic, so the bang and topic screens list them), group buying:
// an offer, the member's consignee addresses, an order and its payment page (/tuangou/view,
// /tuangou/consignee/list|add|update, /tuangou/order/new, /tuangou/order), and the recommended apps
// (/common/app/boutique, /common/app/detail). Verifying a Taobao seller (/taobao/verify) is served
// by ProfilePaths, whose state the settings screen reads. It adds a bang whose topics are Taobao
// goods (bid 6, publish_type 1) and the group-buying offers as topics of bang 1.
// It also stands in for the Taobao open platform's router (/router/rest: taobao.items.onsale.get,
// taobao.user.seller.get, taobao.shop.get), an outside server that can't be had: one seller's shop
// with a few goods on sale, whatever token the sign-in gave.

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharePaths implements StandIn.Paths {

	/** At most this many consignee addresses per member. */
	static final int MAX_CONSIGNEES = 5;

	/** Group-buying offers by id: id, product_name, cur_price, end_time, is_buy ("0" ended). */
	public static final Map<String, JSONObject> offers = new ConcurrentHashMap<String, JSONObject>();
	/** Each member's consignee addresses, by uid: id, uid, name, phone, address. */
	static final Map<String, List<JSONObject>> consignees = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Orders by order_id: order_id, uid, gid, addr_id, paid. */
	static final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();
	/** The recommended apps: appid, name, icon, description, downurl, size (KB), version, pics. */
	static final List<JSONObject> apps = new ArrayList<JSONObject>();
	/** The Taobao shop the open platform stand-in serves: its goods on sale (num_iid, title, price, pic_url). */
	static final List<JSONObject> goods = new ArrayList<JSONObject>();

	static {
		try {
			offers.put("1", new JSONObject().put("id", "1").put("product_name", "婴儿纯棉连体衣").put("cur_price", "59.00")
					.put("end_time", String.valueOf(BangPaths.now() + 7 * 86400)).put("is_buy", "1"));
			offers.put("2", new JSONObject().put("id", "2").put("product_name", "宝宝辅食研磨碗").put("cur_price", "29.00")
					.put("end_time", String.valueOf(BangPaths.now() - 86400)).put("is_buy", "0"));
			String[][] a = { { "1", "宝宝成长记", "记下宝宝每一天的成长" }, { "2", "孕期提醒", "产检、营养每天提醒" },
					{ "3", "儿歌大全", "上百首经典儿歌" } };
			for (String[] x : a)
				apps.add(new JSONObject().put("appid", x[0]).put("name", x[1]).put("description", x[2])
						.put("icon", "http://img.standin.example/standin/img/app" + x[0] + ".png")
						.put("downurl", "http://www.standin.example/app/" + x[0] + ".apk").put("size", 2048 * Integer.parseInt(x[0]))
						.put("version", "1." + x[0]).put("pics", new JSONArray().put(new JSONObject()
								.put("pic", "http://img.standin.example/standin/img/app" + x[0] + "_1.png").put("width", 320).put("height", 480))));
			String[][] g = { { "10001", "纯棉口水巾 5条装", "19.90" }, { "10002", "婴儿爬行垫", "89.00" }, { "10003", "宝宝学步鞋", "45.00" } };
			for (String[] x : g)
				goods.add(new JSONObject().put("num_iid", x[0]).put("title", x[1]).put("price", x[2])
						.put("pic_url", "http://img.standin.example/standin/img/goods" + x[0] + ".png"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static List<JSONObject> consigneesOf(String uid) {
		List<JSONObject> list = consignees.get(uid);
		if (list == null) {
			list = Collections.synchronizedList(new ArrayList<JSONObject>());
			List<JSONObject> old = ((ConcurrentHashMap<String, List<JSONObject>>) consignees).putIfAbsent(uid, list);
			if (old != null)
				list = old;
		}
		return list;
	}

	static JSONObject consignee(String uid, String id) {
		synchronized (consigneesOf(uid)) {
			for (JSONObject c : consigneesOf(uid))
				if (c.optString("id").equals(id))
					return c;
		}
		return null;
	}

	static boolean blank(String s) {
		return s == null || s.trim().length() == 0;
	}

	static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** An answer of the Taobao open platform: {"<method>_response": body}, or its error_response. */
	static void top(StandIn.Req r, String method, JSONObject body) throws Exception {
		r.json(new JSONObject().put(method.substring("taobao.".length()).replace('.', '_') + "_response", body));
	}

	public void register() {
		// the bang for goods of members' own Taobao shops: its topics are posted as goods (publish_type 1)
		try {
			PlazaPaths.addBang("6", "物品信息发布帮", "3", "3", "杭州", 30.27, 120.15).put("publish_type", 1);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// the offers stand as topics of the first bang (typeid 5: attr_array holds the button's
		// text and the offer's id), from which the topic screen opens the offer; their author (uid 1)
		// is a member as sign-up and its details make one
		try {
			JSONObject author = StartPaths.newMember("", "", "团购小秘书");
			StandIn.members.remove(author.getString("uid"));
			StandIn.members.put("1", author.put("uid", "1").put("bbtype", "2").put("bbbirthday", BangPaths.now() + 140 * 86400));
			for (String id : new String[] { "1", "2" }) {
				JSONObject offer = offers.get(id);
				BangPaths.addTopic("1", "1", "团购：" + offer.getString("product_name"), "￥" + offer.getString("cur_price"), "", null)
						.put("typeid", 5).put("attr_array", new JSONArray().put("我要团购").put(id));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		StandIn.register("/topic/add", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String bid = r.param("bid", "");
			String title = r.param("title", "").trim();
			if (!PlazaPaths.bangs.containsKey(bid)) {
				r.ret("1", "帮不存在");
				return;
			}
			Set<String> members = PlazaPaths.bangMembers.get(bid);
			if (members == null || !members.contains(uid)) {
				r.ret("2", "您还未加入此帮");
				return;
			}
			if (title.length() == 0) {
				r.ret("3", "标题不能为空");
				return;
			}
			byte[] pic = r.files.get("picture");
			String picture = pic == null ? "" : StandIn.storeImage(pic);
			JSONObject topic = BangPaths.addTopic(bid, uid, title, r.param("content", ""), picture, r.param("tagid"));
			if (!blank(r.param("product_id")))
				topic.put("product_id", r.param("product_id")).put("product_price", r.param("product_price", ""));
			r.ok(new JSONObject().put("tid", topic.getString("id")));
		});

		StandIn.register("/tuangou/view", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			String id = r.param("id");
			if (blank(id)) {
				r.ret("751001", "参数错误");
				return;
			}
			JSONObject offer = offers.get(id);
			if (offer == null) {
				r.ret("751002", "团购已被删除");
				return;
			}
			r.ok(new JSONObject(offer.toString()));
		});

		StandIn.register("/tuangou/consignee/list", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			int num = Math.max(1, PlazaPaths.intParam(r, "num", 10));
			JSONArray list = new JSONArray();
			synchronized (consigneesOf(uid)) {
				for (JSONObject c : consigneesOf(uid))
					if (list.length() < num)
						list.put(c);
			}
			r.ok(list);
		});

		StandIn.register("/tuangou/consignee/add", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			if (blank(r.param("name")) || blank(r.param("phone")) || blank(r.param("address"))) {
				r.ret("751201", "参数错误");
				return;
			}
			List<JSONObject> list = consigneesOf(uid);
			synchronized (list) {
				if (list.size() >= MAX_CONSIGNEES) {
					r.ret("751203", "收货地址数量超过最大限制");
					return;
				}
				// the newest address first: the confirm screen shows the first one
				list.add(0, new JSONObject().put("id", StandIn.newId()).put("uid", uid).put("name", r.param("name").trim())
						.put("phone", r.param("phone").trim()).put("address", r.param("address").trim()));
			}
			r.ok(null);
		});

		StandIn.register("/tuangou/consignee/update", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject c = consignee(uid, r.param("cid", ""));
			if (c == null) {
				r.ret("751203", "ID参数错误");
				return;
			}
			if (blank(r.param("name")) || blank(r.param("phone")) || blank(r.param("address"))) {
				r.ret("751201", "参数错误");
				return;
			}
			c.put("name", r.param("name").trim()).put("phone", r.param("phone").trim()).put("address", r.param("address").trim());
			r.ok(null);
		});

		StandIn.register("/tuangou/order/new", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject offer = offers.get(r.param("id", ""));
			if (offer == null || consignee(uid, r.param("addr_id", "")) == null) {
				r.ret("751004", "生成订单失败");
				return;
			}
			if (!"1".equals(offer.optString("is_buy")) || offer.optLong("end_time") < BangPaths.now()) {
				r.ret("751003", "团购已经结束");
				return;
			}
			String orderId = StandIn.newId();
			orders.put(orderId, new JSONObject().put("order_id", orderId).put("uid", uid).put("gid", offer.getString("id"))
					.put("addr_id", r.param("addr_id")).put("paid", false));
			r.ok(new JSONObject().put("order_id", orderId));
		});

		// The order's payment page (GBK, as the web view reads it); "pay" marks the order paid
		// (no real payment) and the page then offers to close itself through the app's "handler".
		StandIn.register("/tuangou/order", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			JSONObject order = orders.get(r.param("id", ""));
			StringBuilder page = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=gbk\"></head><body>");
			if (order == null || !uid.equals(order.optString("uid"))) {
				page.append("<p>订单不存在</p>");
			} else {
				if ("1".equals(r.param("pay")))
					order.put("paid", true);
				JSONObject offer = offers.get(order.getString("gid"));
				page.append("<p>订单号：").append(html(order.getString("order_id"))).append("</p><p>")
						.append(html(offer == null ? r.param("product_name", "") : offer.optString("product_name"))).append(" ￥")
						.append(html(offer == null ? "" : offer.optString("cur_price"))).append("</p>");
				if (order.optBoolean("paid"))
					page.append("<p>已付款</p><button onclick=\"window.handler.finish()\">完成</button>");
				else
					page.append("<a href=\"/tuangou/order?id=").append(html(order.getString("order_id"))).append("&amp;pay=1\">付款</a>");
			}
			page.append("</body></html>");
			r.bytes("text/html; charset=gbk", page.toString().getBytes(Charset.forName("GBK")));
		});

		StandIn.register("/common/app/boutique", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject app : apps)
				list.add(new JSONObject().put("appid", app.get("appid")).put("name", app.get("name")).put("icon", app.get("icon"))
						.put("description", app.get("description")).put("downurl", app.get("downurl")));
			// the app counts these pages from 0, as her joined bangs (a reload asks 0, 25 items held 1)
			int ps = Math.max(1, PlazaPaths.intParam(r, "ps", 25)), p = Math.max(0, PlazaPaths.intParam(r, "p", 0));
			JSONArray rows = new JSONArray();
			for (int i = p * ps; i < list.size() && i < (p + 1) * ps; i++)
				rows.put(list.get(i));
			r.ok(new JSONObject().put("data_count", list.size()).put("data_list", rows));
		});

		StandIn.register("/common/app/detail", r -> {
			String uid = r.requireUid();
			if (uid == null)
				return;
			for (JSONObject app : apps)
				if (app.getString("appid").equals(r.param("appid", ""))) {
					r.ok(new JSONObject(app.toString()));
					return;
				}
			r.ret("1", "应用不存在");
		});

		StandIn.register("/router/rest", r -> {
			String method = r.param("method", "");
			if (blank(r.param("access_token"))) {
				r.json(new JSONObject().put("error_response", new JSONObject().put("code", 53).put("msg", "Invalid session").put("sub_msg", "授权已失效")));
				return;
			}
			if (method.equals("taobao.items.onsale.get")) {
				String q = r.param("q", "");
				List<JSONObject> found = new ArrayList<JSONObject>();
				for (JSONObject item : goods)
					if (q.length() == 0 || item.getString("title").contains(q))
						found.add(item);
				int size = Math.max(1, PlazaPaths.intParam(r, "page_size", 40));
				int no = Math.max(1, PlazaPaths.intParam(r, "page_no", 1));
				JSONArray page = new JSONArray();
				for (int i = (no - 1) * size; i < found.size() && i < no * size; i++)
					page.put(found.get(i));
				top(r, method, new JSONObject().put("total_results", found.size()).put("items", new JSONObject().put("item", page)));
			} else if (method.equals("taobao.user.seller.get")) {
				top(r, method, new JSONObject().put("user", new JSONObject().put("has_shop", true).put("consumer_protection", true)));
			} else if (method.equals("taobao.shop.get")) {
				top(r, method, new JSONObject().put("shop", new JSONObject().put("sid", "880001").put("title", "宝宝小铺")
						.put("nick", r.param("nick", ""))));
			} else {
				r.json(new JSONObject().put("error_response", new JSONObject().put("code", 22).put("msg", "Invalid method").put("sub_msg", "不支持的方法")));
			}
		});
	}
}
