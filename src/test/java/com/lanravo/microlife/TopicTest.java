package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;
import standin.TopicPaths;

/** Topics: reading a thread, joining its bang, replying, favourites, forwarding, search, sharing. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
	AppDriver d;
	JSONObject topic;
	JSONObject goods;
	JSONObject other;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		JSONObject author = StartPaths.newMember("dad@example.com", StartPaths.md5("secret2"), "Dad");
		String uid = author.getString("uid");
		topic = BangPaths.addTopic("1", uid, "宝宝发烧怎么办", "三十八度半", null, null);
		String tid = topic.getString("id");
		for (String text : new String[] { "多喝水", "去医院看看" })
			TopicPaths.comments.computeIfAbsent(tid, k -> new java.util.ArrayList<JSONObject>())
					.add(new JSONObject().put("id", StandIn.newId()).put("uid", uid).put("content", text).put("cid", "0")
							.put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		other = BangPaths.addTopic("1", uid, "宝宝发烧后吃什么", "清淡为主", null, null);
		goods = BangPaths.addTopic("1", uid, "退烧贴好用吗", "宝贝链接在这里", null, null).put("product_id", "12345");
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
		PlazaPaths.follows.computeIfAbsent(uid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(Login.getUid(d.current()));
	}

	@After
	public void tearDown() {
		com.weibo.net.r.signInResult = null;
		System.clearProperty("standin.location");
		StandIn.stop();
		StandIn.reset();
		// the topics seeded here go too (reset keeps them; a later search would find them again)
		BangPaths.topics.clear();
	}

	/** A member of bang 1 (joined on another device), she starts the app again: 我的帮 lists it. */
	void joinBang1() {
		PlazaPaths.bangMembers.get("1").add(Login.getUid(d.current()));
		restart();
	}

	/** The app started again: it signs her in by itself and shows 我的帮 with her bangs. */
	void restart() {
		d.stack.forEach(Activity::finish);
		d.settle(200);
		d.launch().until(MainTab.class).until(() -> d.texts().contains("孕期妈妈帮"));
	}

	/** From 我的帮: the bang's row, then the topic's row in the bang's list. */
	Topic openTopic(JSONObject topic) {
		if (!(d.current() instanceof Bang))
			d.clickText("孕期妈妈帮").until(() -> d.current() instanceof Bang && !((Bang) d.current()).dataList.isEmpty());
		d.click(bangRow(topic)).until(() -> d.current() instanceof Topic && !((Topic) d.current()).topicItems.isEmpty());
		return (Topic) d.current();
	}

	/** The topic's row in the bang's list, scrolled into sight. */
	View bangRow(JSONObject topic) {
		Bang bang = (Bang) d.current();
		int row = 0;
		while (!((java.util.Map) bang.dataList.get(row)).get("tid").equals(topic.optString("id")))
			row++;
		return d.row(bang.listView, row + bang.listView.getHeaderViewsCount());
	}

	/** Taps the topic's row on the screen in front (search results). */
	Topic tapTopic(String title) {
		tapRowReading(title).until(() -> d.current() instanceof Topic && !((Topic) d.current()).topicItems.isEmpty());
		return (Topic) d.current();
	}

	/** Taps the shown list row that bears the text: the row where it takes the tap itself, else the list's item. */
	AppDriver tapRowReading(String text) {
		View row = AppDriver.withText(d.current().getWindow().getDecorView(), text);
		while (row != null && !(row.getParent() instanceof android.widget.AbsListView))
			row = (View) row.getParent();
		return row != null && row.hasOnClickListeners() ? d.click(row) : d.clickText(text);
	}

	/** Opens the topic as a reply notice (a push) opens it. */
	Topic openFromPush(String tid, int floor) {
		d.open(new Intent(d.current(), Topic.class).putExtra("tid", tid).putExtra("floor", floor).putExtra("ref", "push"));
		d.until(() -> d.current() instanceof Topic && !((Topic) d.current()).topicItems.isEmpty());
		return (Topic) d.current();
	}

	/** The floors the topic screen's list holds, the topic itself first. */
	List<Object> floors() {
		List<Object> out = new java.util.ArrayList<Object>();
		for (java.util.HashMap<String, String> item : ((Topic) d.current()).topicItems)
			out.add(((java.util.Map) item).get("raw_content"));
		return out;
	}

	/** Long-presses the view and taps the item with this title in the menu that opens. */
	void menu(View v, String title) {
		assertTrue(d.longClick(v));
		d.clickText(title);
	}

	/** The texts of the menu a long press opens, closed again. */
	List<String> menuTexts(View v) {
		assertTrue(d.longClick(v));
		List<String> all = d.texts();
		ShadowDialog.getLatestDialog().dismiss();
		return all;
	}

	/** The floor's row as the topic screen's list shows it (0 the topic itself), its part a long press takes. */
	View floorRow(Topic t, int floor) {
		return d.row(t.listView, floor + t.listView.getHeaderViewsCount()).findViewById(R.id.linear_floor);
	}

	/** The list's shown row that bears the text. */
	View shownRow(android.widget.AbsListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (AppDriver.withText(list.getChildAt(i), text) != null)
				return list.getChildAt(i);
		throw new AssertionError("no row reads " + text);
	}

	/** Presses the back key until the screen in front is of this class. */
	AppDriver backTo(Class<? extends Activity> screen) {
		while (!screen.isInstance(d.current())) {
			d.current().onBackPressed();
			d.settle(100);
		}
		return d;
	}

	/** Waits for the toast (the app's threads may be slow), then checks it. */
	void toastIs(String text) {
		d.until(() -> text.equals(d.toast()));
		assertEquals(text, d.toast());
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void readTopicJoinItsBangAndReply() throws Exception {
		// a reply notice opens a topic of a bang she has not joined
		Topic t = openFromPush(topic.getString("id"), 0);
		assertTrue(d.texts().toString(), d.texts().containsAll(java.util.Arrays.asList("宝宝发烧怎么办", "三十八度半", "多喝水", "加入帮", "回复", "刷新")));
		assertEquals("[三十八度半, 多喝水, 去医院看看]", floors().toString());

		d.click("topic_reply");
		d.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> PlazaPaths.bangMembers.get("1").contains(Login.getUid(d.current())));
		assertTrue(PlazaPaths.bangMembers.get("1").contains(Login.getUid(d.current())));

		d.click("topic_reply");
		assertEquals(Reply.class, d.current().getClass());
		d.click("reply_send");
		toastIs("回复内容不能为空");
		d.type("reply_content", "谢谢大家").click("reply_send");
		d.until(() -> d.current() instanceof Topic && floors().contains("谢谢大家"));
		assertEquals(3, TopicPaths.comments.get(topic.getString("id")).size());
		assertEquals("[三十八度半, 多喝水, 去医院看看, 谢谢大家]", floors().toString());

		// started again, her new bang is on 我的帮: a goods topic there, and a reply with a picture from the gallery
		restart();
		t = openTopic(goods);
		d.click("topic_reply");
		Reply_goods reply = (Reply_goods) d.current();
		d.click("reply_goods_picture_button");
		ShadowActivity.IntentForResult pick = shadowOf(reply).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		java.io.File png = new java.io.File(reply.getCacheDir(), "tie.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// picked by its path (Robolectric's image decoder opens no file: or content: picture)
		shadowOf(reply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(png.getPath())));
		d.type("reply_goods_content", "贴了两次就退烧了").click("reply_goods_send");
		d.until(() -> d.current() instanceof Topic && floors().contains("贴了两次就退烧了"));
		JSONObject sent = TopicPaths.comments.get(goods.getString("id")).get(0);
		assertEquals("贴了两次就退烧了", sent.getString("content"));
		assertTrue(sent.toString(), sent.getString("picture").length() > 0);
		assertEquals("[宝贝链接在这里, 贴了两次就退烧了]", floors().toString());
		// its goods card opens the item page (outside the app), and the tap is counted
		d.reach(d.row(t.listView, 1).findViewById(R.id.tv_taobao)).performClick();
		assertEquals("http://item.taobao.com/item.htm?id=12345", shadowOf(t).getNextStartedActivity().getDataString());
		d.until(() -> !TopicPaths.goodsClicks.isEmpty());
		assertEquals(goods.getString("id"), TopicPaths.goodsClicks.get(TopicPaths.goodsClicks.size() - 1).getString("tid"));

		d.open(new Intent(d.current(), Topic.class).putExtra("tid", "999999").putExtra("ref", "push"));
		toastIs("帖子不存在或已被删除");
	}

	@Test
	public void replyToAFloorShowsItsQuote() throws Exception {
		joinBang1();
		Topic t = openTopic(topic);
		d.click(d.row(t.listView, 1 + t.listView.getHeaderViewsCount()).findViewById(R.id.reply_button));
		assertTrue(d.texts().toString(), d.texts().contains("[回复1楼]"));
		d.type("reply_content", "同意").click("reply_send");
		d.until(() -> d.current() instanceof Topic && floors().contains("同意"));
		View quote = d.row(t.listView, 3 + t.listView.getHeaderViewsCount());
		assertTrue(d.reach(quote.findViewById(R.id.linear_quote)).isShown());
		assertEquals("Dad", ((android.widget.TextView) quote.findViewById(R.id.nickname_quote)).getText().toString());
		assertEquals("1", ((android.widget.TextView) quote.findViewById(R.id.floor_button_quote)).getText().toString());
	}

	@Test
	public void favouriteForwardAndListFavourites() throws Exception {
		joinBang1();
		openTopic(topic);
		d.click("topic_favorite");
		toastIs("收藏成功");

		d.click("topic_forward");
		assertEquals(ForwardTopic.class, d.current().getClass());
		d.type("forward_topic_content", "转给大家看看").click("forward_topic_send");
		toastIs("转发成功");
		assertEquals(Topic.class, d.current().getClass());
		assertEquals(1, topic.getInt("relays"));

		d.click("topic_back");
		openTopic(goods);
		d.click("topic_favorite");
		toastIs("收藏成功");
		d.click("topic_back");
		// the favourites list: my page (附近 → 微日记 → its profile button), its 收藏 row
		String uid = Login.getUid(d.current());
		backTo(MainTab.class).clickText("附近");
		d.click("RL_Group9").click("btn_profile").click("favoritesRow");
		ShouCang list = (ShouCang) d.current();
		d.until(() -> d.texts().contains("退烧贴好用吗") && d.texts().contains("宝宝发烧怎么办"));
		assertEquals("[退烧贴好用吗, 宝宝发烧怎么办]", favourites(list));
		// removed from the list by a long press
		menu(shownRow(list.listView, "退烧贴好用吗"), "从收藏列表中移除");
		d.until(() -> list.favorites.size() == 1);
		assertEquals("[宝宝发烧怎么办]", favourites(list));
		// and the other from its topic
		tapTopic("宝宝发烧怎么办");
		d.click("topic_favorite");
		toastIs("取消收藏成功");
		assertTrue(TopicPaths.favouritesOf(uid).isEmpty());
	}

	/** With 27 favourites, a drag to the list's end adds the second page below the first 25, and it stays. */
	@Test
	public void favouritesListLoadsItsSecondPage() throws Exception {
		String uid = Login.getUid(d.current());
		for (int i = 1; i <= 27; i++)
			TopicPaths.favouritesOf(uid).add(new JSONObject().put("favid", StandIn.newId()).put("dateline", System.currentTimeMillis() / 1000)
					.put("tid", BangPaths.addTopic("1", uid, "收藏" + i, "内容", null, null).getString("id")));
		d.clickText("附近");
		d.click("RL_Group9").click("btn_profile").click("favoritesRow");
		ShouCang list = (ShouCang) d.current();
		d.until(() -> list.favorites.size() == 25 && !list.loadingLayout.isShown());
		// she drags the list up from its last row
		View last = d.row(list.listView, list.listView.getCount() - 1);
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i <= 4; i++)
			list.listView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, i == 0 ? android.view.MotionEvent.ACTION_DOWN
					: i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, 50, last.getTop() + 10 - 40 * i, 0));
		d.until(() -> list.favorites.size() == 27 && !list.loadingLayout.isShown()).settle(1000);
		assertEquals(27, list.favorites.size());
		assertTrue(d.texts().toString(), AppDriver.withText(d.row(list.listView, list.listView.getHeaderViewsCount() + 26), "收藏27") != null);
	}

	static String favourites(ShouCang list) {
		return titles(list.favorites);
	}

	/** The titles of the topics a list holds. */
	static String titles(List<?> topics) {
		List<Object> titles = new java.util.ArrayList<Object>();
		for (Object f : topics)
			titles.add(((java.util.Map) f).get("title").toString());
		return titles.toString();
	}

	@Test
	public void searchTopicsAcrossTheAppAndInBang() throws Exception {
		// the search the 我的 tab's search button opens
		d.clickText("我的").click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("topic_tab");
		d.type("search_keyword", "发烧").click("search_button");
		d.until(() -> d.current() instanceof SearchTopic && d.texts().contains("宝宝发烧后吃什么"));
		assertEquals("[宝宝发烧后吃什么, 宝宝发烧怎么办]", titles(((SearchTopic) d.current()).topics));
		tapTopic("宝宝发烧后吃什么");
		assertTrue(d.texts().toString(), d.texts().contains("清淡为主"));

		// inside her bang: an empty keyword is not searched
		backTo(MainTab.class).clickText("我的帮");
		joinBang1();
		d.clickText("孕期妈妈帮").until(() -> d.current() instanceof Bang);
		d.click("search_btn");
		d.click("inputSubmit");
		assertEquals(SearchTopicInBang.class, d.current().getClass());
		d.type("keyword_input", "发烧").click("inputSubmit");
		d.until(() -> d.current() instanceof SearchTopicResultInBang && d.texts().contains("宝宝发烧后吃什么"));
		assertEquals("[宝宝发烧后吃什么, 宝宝发烧怎么办]", titles(((SearchTopicResultInBang) d.current()).topics));
		tapTopic("宝宝发烧后吃什么");
		assertTrue(d.texts().toString(), d.texts().contains("清淡为主"));
	}

	/** Marks the first floor on the topic screen; gives what its notification opens. */
	Intent markFirstFloor() {
		joinBang1();
		menu(floorRow(openTopic(topic), 1), "标记");
		android.app.NotificationManager notices = (android.app.NotificationManager) d.current().getSystemService("notification");
		d.until(() -> shadowOf(notices).size() > 0);
		return shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
	}

	/** Opens the marked floor's notification. */
	AppDriver openMarked(Intent notice) throws Exception {
		d.open(notice);
		d.until(() -> d.current() instanceof TopicFromNotification && d.texts().contains("宝宝发烧怎么办"));
		assertEquals(TopicFromNotification.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().containsAll(java.util.Arrays.asList("宝宝发烧怎么办", "多喝水", "首页", "刷新")));
		return d;
	}

	@Test
	public void likeAndUnlikeFloorFromMarkedTopic() throws Exception {
		Intent notice = markFirstFloor();
		openMarked(notice).click("topic_item_like");
		toastIs("赞成功");
		Object likes = ((java.util.Map) ((TopicFromNotification) d.current()).topicList.get(0)).get("likenum");
		assertEquals(1, likes);

		// opened again: the like shows as hers, and a tap takes it back
		d.current().onBackPressed();
		d.settle(100);
		openMarked(notice);
		assertEquals("已赞", ((android.widget.Button) d.view("topic_item_like")).getText().toString());
		d.click("topic_item_like");
		toastIs("已取消赞");
		likes = ((java.util.Map) ((TopicFromNotification) d.current()).topicList.get(0)).get("likenum");
		assertEquals(0, likes);
	}

	@Test
	public void eachMarkedFloorsNotificationOpensItsOwnTopic() throws Exception {
		TopicPaths.comments.computeIfAbsent(other.getString("id"), k -> new java.util.ArrayList<JSONObject>())
				.add(new JSONObject().put("id", StandIn.newId()).put("uid", other.getString("uid")).put("content", "小米粥")
						.put("cid", "0").put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		markFirstFloor();
		// back in the bang's list, she marks the first floor of another topic too
		d.current().onBackPressed();
		d.settle(300);
		menu(floorRow(openTopic(other), 1), "标记");
		android.app.NotificationManager notices = (android.app.NotificationManager) d.current().getSystemService("notification");
		d.until(() -> shadowOf(notices).size() == 2);
		assertEquals(2, shadowOf(notices).size());
		// the first topic's notification opens the first topic
		Intent first = null;
		for (android.app.Notification n : shadowOf(notices).getAllNotifications())
			if ("宝宝发烧怎么办".equals(n.extras.getString(android.app.Notification.EXTRA_TITLE)))
				first = shadowOf(n.contentIntent).getSavedIntent();
		d.current().onBackPressed();
		d.settle(300);
		openMarked(first);
	}

	@Test
	public void jumpToTheNextPageAndLongPressFloors() throws Exception {
		String me = Login.getUid(d.current());
		List<JSONObject> seeded = TopicPaths.comments.get(topic.getString("id"));
		for (int i = 3; i <= 30; i++)
			seeded.add(new JSONObject().put("id", StandIn.newId()).put("uid", i == 3 ? me : topic.getString("uid"))
					.put("content", i == 3 ? "我家也是" : "第" + i + "楼").put("cid", "0").put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		joinBang1();
		Topic t = openTopic(topic);
		assertEquals(26, floors().size());
		// the page bar hides a while after a scroll shows it: she scrolls, then picks the next page
		d.row(t.listView, 10);
		d.click("topic_page");
		d.tapRow(dialog().getListView(), 1);
		d.until(() -> floors().contains("第30楼"));
		assertEquals(31, floors().size());

		menu(floorRow(t, 1), "复制");
		toastIs("已经拷贝到剪切版");
		assertEquals("多喝水", ((android.text.ClipboardManager) t.getSystemService("clipboard")).getText().toString());
		menu(floorRow(t, 2), "举报");
		toastIs("举报成功");
		assertEquals(seeded.get(1).getString("id"), TopicPaths.reports.get(TopicPaths.reports.size() - 1).getString("cid"));
		menu(floorRow(t, 2), "标记");
		toastIs("标记成功，请到通知栏里查看");
		assertEquals(1, shadowOf((android.app.NotificationManager) t.getSystemService("notification")).size());

		// her own reply has no report but a delete, after she confirms
		assertTrue(d.longClick(floorRow(t, 3)));
		assertTrue(d.texts().toString(), d.texts().contains("删除") && !d.texts().contains("举报"));
		d.clickText("删除");
		d.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> floors().contains("该回复已被删除"));
		assertEquals("该回复已被删除", floors().get(3));

		// opened at a floor (as a reply notice opens it): that floor's page; a refresh brings new floors
		t = openFromPush(topic.getString("id"), 28);
		assertEquals("[第26楼, 第27楼, 第28楼, 第29楼, 第30楼]", floors().toString());
		assertTrue(d.texts().toString(), d.texts().contains("第28楼"));
		seeded.add(new JSONObject().put("id", StandIn.newId()).put("uid", topic.getString("uid")).put("content", "第31楼")
				.put("cid", "0").put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		d.row(t.listView, 1);
		d.click("topic_refresh");
		d.until(() -> floors().contains("第31楼"));
		assertEquals("[第26楼, 第27楼, 第28楼, 第29楼, 第30楼, 第31楼]", floors().toString());
	}

	@Test
	public void adminDeletesAFloorAndMovesTheTopic() throws Exception {
		joinBang1();
		assertTrue(!menuTexts(floorRow(openTopic(topic), 1)).contains("管理员删除"));
		// made an admin of bang 1, she starts the app again: once the phone knows where it is, the app
		// signs her in anew ("登录中..."), which brings her rights and the reasons
		TopicPaths.makeBangAdmin(StandIn.member(Login.getUid(d.current())), "1");
		System.setProperty("standin.location", "39.90,116.40");
		restart();
		d.until(() -> d.texts().contains("登录中...")).until(() -> !d.texts().contains("登录中..."));

		Topic t = openTopic(topic);
		menu(floorRow(t, 1), "管理员删除");
		assertEquals(DeleteTopic.class, d.current().getClass());
		assertEquals("广告", ((android.widget.TextView) d.view("reason_type_text")).getText().toString());
		assertTrue(d.texts().toString(), d.texts().containsAll(java.util.Arrays.asList("删除回复", "删除原因", "广告", "确定删除")));
		// "其他" (other) wants a note for the member; "灌水" (spam) does not
		String[][] tries = { { "3", "请先编辑提示信息" }, { "1", "删除成功" } };
		for (String[] reason : tries) {
			d.click("reason_type_layout");
			d.tapRow(dialog().getListView(), Integer.parseInt(reason[0]));
			d.click("delete_confirm");
			toastIs(reason[1]);
		}
		d.click("titleactivity_leftbutton");
		d.until(() -> d.current() instanceof Topic && floors().contains("该回复已被删除"));
		assertEquals("[三十八度半, 该回复已被删除, 去医院看看]", floors().toString());

		// from the bang's list: the topic moved to another bang
		d.click("topic_back");
		Bang bang = (Bang) d.current();
		menu(bangRow(topic), "转帮");
		assertEquals(MoveTopic.class, d.current().getClass());
		d.click("sure_button_layout");
		toastIs("请选择要移到的帮");
		d.click("search_bang_layout");
		d.type("search_input", "辅食").click("search_button");
		tapRowReading("宝宝辅食交流");
		assertEquals(MoveTopic.class, d.current().getClass());
		assertEquals("宝宝辅食交流", ((android.widget.TextView) d.view("new_bang_view")).getText().toString());
		d.click("sure_button_layout");
		toastIs("移动成功");
		assertEquals("2", topic.getString("bid"));

		// and a whole topic deleted from the bang's list (the move screen closes itself)
		d.until(() -> d.current() == bang);
		menu(bangRow(other), "删帖");
		d.click("delete_confirm");
		d.until(() -> !BangPaths.topics.get("1").contains(other));
		toastIs("删除成功");
		assertTrue(!BangPaths.topics.get("1").contains(other));
		assertTrue(BangPaths.topics.get("1").contains(goods));
	}

	@Test
	public void shareTopicWithMembers() throws Exception {
		String dad = topic.getString("uid");
		joinBang1();
		Topic t = openTopic(topic);
		d.click("topic_share");
		ListView targets = (ListView) shadowOf(dialog()).getView();
		d.click(d.row(targets, 1));
		// her fan dad is in the list: tap him, add a note, confirm
		d.until(() -> d.current() instanceof Share_list && d.texts().contains("Dad"));
		tapRowReading("Dad");
		Dialog note = ShadowDialog.getLatestDialog();
		((android.widget.EditText) d.reach(note.findViewById(R.id.info_shareuser))).setText("你看看这个");
		d.click(note.findViewById(R.id.confirmBtn));
		toastIs("分享成功！");
		JSONObject sent = TopicPaths.sharedTo.get(dad).get(0);
		assertEquals("你看看这个", sent.getString("memo"));
		assertEquals(topic.getString("id"), new JSONObject(sent.getJSONObject("msg").getJSONObject("data").getString("ctt")).getString("id"));

		// or found by name
		backTo(Topic.class).click("topic_share");
		targets = (ListView) shadowOf(dialog()).getView();
		d.click(d.row(targets, 1));
		d.until(() -> d.current() instanceof Share_list).click("shareUserInput");
		d.type("search_input", "Da").click("search");
		d.until(() -> d.current() instanceof SearchShareUser && d.texts().contains("Dad"));
		tapRowReading("Dad");
		assertEquals("您确定向Dad分享该内容吗？", shadowOf(dialog()).getMessage().toString());
		d.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		toastIs("分享成功");
		assertEquals(topic.getString("id"), TopicPaths.sharedTo.get(dad).get(0).getString("tid"));

		// outside: Sina Weibo after its sign-in, and WeChat not installed
		backTo(Topic.class);
		android.os.Bundle signedIn = new android.os.Bundle();
		signedIn.putString("access_token", "weibo-token");
		signedIn.putString("expires_in", "7200");
		com.weibo.net.r.signInResult = signedIn;
		for (int target : new int[] { 7, 3, 5 }) {
			d.click("topic_share");
			targets = (ListView) shadowOf(dialog()).getView();
			d.click(d.row(targets, target));
		}
		toastIs("您还未安装微信");
		assertEquals(Topic.class, d.current().getClass());
		JSONObject post = standin.DiaryPaths.weiboPosts.get(standin.DiaryPaths.weiboPosts.size() - 1);
		assertTrue(post.toString(), post.getString("status").startsWith("宝宝发烧怎么办"));
		assertEquals("weibo-token", post.getString("access_token"));
	}

	/** A share the server refuses (the topic was deleted meanwhile) is not reported as done. */
	@Test
	public void shareTheServerRefusesIsNotReportedAsDone() throws Exception {
		joinBang1();
		openTopic(topic);
		d.click("topic_share");
		d.click(d.row((ListView) shadowOf(dialog()).getView(), 1));
		d.until(() -> d.current() instanceof Share_list).click("shareUserInput");
		d.type("search_input", "Da").click("search");
		d.until(() -> d.current() instanceof SearchShareUser && d.texts().contains("Dad"));
		BangPaths.topics.get("1").remove(topic);
		tapRowReading("Dad");
		d.click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
		toastIs("帖子不存在或已被删除");
		assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("分享成功"));
		assertEquals(SearchShareUser.class, d.current().getClass());
	}
}
