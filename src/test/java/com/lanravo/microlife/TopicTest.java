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

import com.android.internal.view.menu.ContextMenuBuilder;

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
		StandIn.stop();
		StandIn.reset();
	}

	AppDriver openTopic() {
		d.open(new Intent(d.current(), Topic.class).putExtra("tid", topic.optString("id")).putExtra("bid", "1"));
		until(() -> d.current() instanceof Topic && !((Topic) d.current()).topicItems.isEmpty(), 4000);
		return d;
	}

	/** The floors the topic screen's list holds, the topic itself first. */
	List<Object> floors() {
		List<Object> out = new java.util.ArrayList<Object>();
		for (java.util.HashMap<String, String> item : ((Topic) d.current()).topicItems)
			out.add(((java.util.Map) item).get("raw_content"));
		return out;
	}

	/** Waits (up to about the time given) until the condition holds. */
	void until(java.util.function.BooleanSupplier done, long millis) {
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end;)
			d.settle(100);
	}

	/** Long-presses the view: builds its menu as the host does and taps the item with this title
	 * (none: only gives the titles). */
	static List<String> menu(View v, String title) {
		ContextMenuBuilder menu = new ContextMenuBuilder(v.getContext());
		v.createContextMenu(menu);
		List<String> titles = new java.util.ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle().toString());
			if (titles.get(i).equals(title)) {
				menu.performItemAction(menu.getItem(i), 0);
				return titles;
			}
		}
		if (title != null)
			throw new AssertionError(title + " not in " + titles);
		return titles;
	}

	/** The floor's row as the topic screen's list shows it (0 the topic itself). */
	static View floorRowView(Topic t, int floor) {
		return t.adapter.getView(floor, null, t.listView);
	}

	static View floorRow(Topic t, int floor) {
		return floorRowView(t, floor).findViewById(R.id.linear_floor);
	}

	/** Waits a little for the toast (the app's threads may be slow), then checks it. */
	void toastIs(String text) {
		until(() -> text.equals(d.toast()), 2000);
		assertEquals(text, d.toast());
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void readTopicJoinItsBangAndReply() throws Exception {
		openTopic();
		assertTrue(d.texts().toString(), d.texts().contains("宝宝发烧怎么办"));
		assertEquals("[三十八度半, 多喝水, 去医院看看]", floors().toString());

		d.click("topic_reply");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
		assertTrue(standin.PlazaPaths.bangMembers.get("1").contains(Login.getUid(d.current())));

		d.click("topic_reply");
		assertEquals(Reply.class, d.current().getClass());
		d.click("reply_send");
		toastIs("回复内容不能为空");
		d.type("reply_content", "谢谢大家").click("reply_send");
		d.settle(2000);
		assertEquals(Topic.class, d.current().getClass());
		assertEquals(3, TopicPaths.comments.get(topic.getString("id")).size());
		assertEquals("[三十八度半, 多喝水, 去医院看看, 谢谢大家]", floors().toString());

		// a goods topic: the reply goes with a picture from the gallery
		d.open(new Intent(d.current(), Topic.class).putExtra("tid", goods.getString("id")).putExtra("bid", "1"));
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
		until(() -> d.current() instanceof Topic && floors().contains("贴了两次就退烧了"), 3000);
		JSONObject sent = TopicPaths.comments.get(goods.getString("id")).get(0);
		assertEquals("贴了两次就退烧了", sent.getString("content"));
		assertTrue(sent.toString(), sent.getString("picture").length() > 0);
		assertEquals("[宝贝链接在这里, 贴了两次就退烧了]", floors().toString());
		// its goods card opens the item page, and the tap is counted
		Topic t = (Topic) d.current();
		floorRowView(t, 0).findViewById(R.id.tv_taobao).performClick();
		assertEquals("http://item.taobao.com/item.htm?id=12345", shadowOf(t).getNextStartedActivity().getDataString());
		d.settle(500);
		assertEquals(goods.getString("id"), TopicPaths.goodsClicks.get(TopicPaths.goodsClicks.size() - 1).getString("tid"));

		d.open(new Intent(d.current(), Topic.class).putExtra("tid", "999999").putExtra("bid", "1"));
		toastIs("帖子不存在或已被删除");
	}

	@Test
	public void favouriteForwardAndListFavourites() throws Exception {
		openTopic();
		d.click("topic_favorite");
		toastIs("收藏成功");

		d.click("topic_forward");
		assertEquals(ForwardTopic.class, d.current().getClass());
		d.type("forward_topic_content", "转给大家看看").click("forward_topic_send");
		toastIs("转发成功");
		assertEquals(Topic.class, d.current().getClass());
		assertEquals(1, topic.getInt("relays"));

		d.open(new Intent(d.current(), Topic.class).putExtra("tid", goods.getString("id")).putExtra("bid", "1"));
		d.click("topic_favorite");
		toastIs("收藏成功");
		d.current().finish();
		String uid = Login.getUid(d.current());
		d.settle(100).open(new Intent(d.current(), ShouCang.class).putExtra("uid", uid));
		ShouCang list = (ShouCang) d.current();
		until(() -> list.adapter != null && list.favorites.size() == 2, 4000);
		assertEquals("[退烧贴好用吗, 宝宝发烧怎么办]", favourites(list));
		// removed from the list by a long press
		menu(list.adapter.getView(0, null, list.listView), "从收藏列表中移除");
		until(() -> list.favorites.size() == 1, 4000);
		assertEquals("[宝宝发烧怎么办]", favourites(list));
		list.finish();
		d.settle(100).click("topic_favorite");
		toastIs("取消收藏成功");
		assertTrue(TopicPaths.favouritesOf(uid).isEmpty());
	}

	static String favourites(ShouCang list) {
		List<Object> titles = new java.util.ArrayList<Object>();
		for (Object f : list.favorites)
			titles.add(((java.util.Map) f).get("title").toString());
		return titles.toString();
	}

	@Test
	public void searchTopicsAcrossTheAppAndInBang() throws Exception {
		// as the search entry of the "mine" tab opens it
		d.open(new Intent(d.current(), SearchActivity.class));
		d.click("topic_tab");
		d.type("search_keyword", "发烧").click("search_button");
		until(() -> d.current() instanceof SearchTopic && ((SearchTopic) d.current()).topics.size() > 0, 3000);
		SearchTopic found = (SearchTopic) d.current();
		List<Object> all = new java.util.ArrayList<Object>();
		for (Object t : found.topics)
			all.add(((java.util.Map) t).get("title").toString());
		assertTrue(all.toString(), all.contains("宝宝发烧后吃什么") && all.contains("宝宝发烧怎么办") && !all.contains("退烧贴好用吗"));
		found.finish();
		d.settle(100);

		d.open(new Intent(d.current(), SearchTopicInBang.class).putExtra("bid", "1").putExtra("joinstatus", "0"));
		d.click("inputSubmit");
		assertEquals(SearchTopicInBang.class, d.current().getClass());
		d.type("keyword_input", "发烧").click("inputSubmit");
		assertEquals(SearchTopicResultInBang.class, d.current().getClass());
		List<Object> titles = new java.util.ArrayList<Object>();
		for (Object t : ((SearchTopicResultInBang) d.current()).topics)
			titles.add(((java.util.Map) t).get("title").toString());
		assertTrue(titles.toString(), titles.contains("宝宝发烧后吃什么") && titles.contains("宝宝发烧怎么办"));
		for (Object title : titles)
			assertTrue(titles.toString(), title.toString().contains("发烧"));
	}

	/** Marks the first floor on the topic screen; gives what its notification opens. */
	Intent markFirstFloor() {
		menu(floorRow((Topic) openTopic().current(), 1), "标记");
		android.app.NotificationManager notices = (android.app.NotificationManager) d.current().getSystemService("notification");
		until(() -> shadowOf(notices).size() > 0, 3000);
		return shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
	}

	AppDriver openMarked(Intent notice) throws Exception {
		d.open(notice);
		until(() -> d.current().findViewById(R.id.topic_item_like) != null, 5000);
		assertEquals(TopicFromNotification.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("宝宝发烧怎么办"));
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
		d.current().finish();
		d.settle(100);
		openMarked(notice);
		assertEquals("已赞", ((android.widget.Button) d.view("topic_item_like")).getText().toString());
		d.click("topic_item_like");
		toastIs("已取消赞");
		likes = ((java.util.Map) ((TopicFromNotification) d.current()).topicList.get(0)).get("likenum");
		assertEquals(0, likes);
	}

	@Test
	public void longPressFloorsThenJumpToTheNextPage() throws Exception {
		String me = Login.getUid(d.current());
		List<JSONObject> seeded = TopicPaths.comments.get(topic.getString("id"));
		for (int i = 3; i <= 30; i++)
			seeded.add(new JSONObject().put("id", StandIn.newId()).put("uid", i == 3 ? me : topic.getString("uid"))
					.put("content", i == 3 ? "我家也是" : "第" + i + "楼").put("cid", "0").put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		Topic t = (Topic) openTopic().current();
		assertEquals(26, floors().size());
		menu(floorRow(t, 1), "复制");
		toastIs("已经拷贝到剪切版");
		assertEquals("多喝水", ((android.text.ClipboardManager) t.getSystemService("clipboard")).getText().toString());
		menu(floorRow(t, 2), "举报");
		d.settle();
		toastIs("举报成功");
		assertEquals(seeded.get(1).getString("id"), TopicPaths.reports.get(TopicPaths.reports.size() - 1).getString("cid"));
		menu(floorRow(t, 2), "标记");
		d.settle();
		toastIs("标记成功，请到通知栏里查看");
		assertEquals(1, shadowOf((android.app.NotificationManager) t.getSystemService("notification")).size());

		// her own reply has no report but a delete, after she confirms
		assertTrue(!menu(floorRow(t, 3), "删除").contains("举报"));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> floors().contains("该回复已被删除"), 3000);
		assertEquals("该回复已被删除", floors().get(3));

		d.click("topic_page");
		ListView pages = dialog().getListView();
		assertEquals(2, pages.getAdapter().getCount());
		pages.performItemClick(pages.getAdapter().getView(1, null, pages), 1, 1);
		until(() -> floors().contains("第30楼"), 3000);
		assertEquals(31, floors().size());

		// opened at a floor (as a reply notice opens it): that floor's page; a refresh brings new floors
		t.finish();
		d.settle(100).open(new Intent(d.current(), Topic.class).putExtra("tid", topic.getString("id")).putExtra("floor", 28));
		until(() -> d.current() instanceof Topic && !((Topic) d.current()).topicItems.isEmpty(), 4000);
		assertEquals("[第26楼, 第27楼, 第28楼, 第29楼, 第30楼]", floors().toString());
		seeded.add(new JSONObject().put("id", StandIn.newId()).put("uid", topic.getString("uid")).put("content", "第31楼")
				.put("cid", "0").put("picture", "").put("dateline", System.currentTimeMillis() / 1000));
		d.click("topic_refresh");
		until(() -> floors().contains("第31楼"), 3000);
		assertEquals("[第26楼, 第27楼, 第28楼, 第29楼, 第30楼, 第31楼]", floors().toString());
	}

	@Test
	public void adminDeletesAFloorAndMovesTheTopic() throws Exception {
		Topic t = (Topic) openTopic().current();
		assertTrue(!menu(floorRow(t, 1), null).contains("管理员删除"));
		t.finish();
		d.settle(100);
		// made an admin of bang 1, she signs in again: the sign-in brings her rights and the reasons
		TopicPaths.makeBangAdmin(StandIn.member(Login.getUid(d.current())), "1");
		d.open(new Intent(d.current(), Login.class));
		d.type("input_account", "mom@example.com").type("input_password", "secret1").click("login_button");
		d.settle(1000);

		t = (Topic) openTopic().current();
		menu(floorRow(t, 1), "管理员删除");
		d.settle();
		assertEquals(DeleteTopic.class, d.current().getClass());
		assertEquals("广告", ((android.widget.TextView) d.view("reason_type_text")).getText().toString());
		// "其他" (other) wants a note for the member; "灌水" (spam) does not
		String[][] tries = { { "3", "请先编辑提示信息" }, { "1", "删除成功" } };
		for (String[] reason : tries) {
			d.click("reason_type_layout");
			ListView reasons = dialog().getListView();
			int i = Integer.parseInt(reason[0]);
			reasons.performItemClick(reasons.getAdapter().getView(i, null, reasons), i, i);
			d.click("delete_confirm");
			toastIs(reason[1]);
		}
		d.click("titleactivity_leftbutton");
		until(() -> d.current() instanceof Topic && floors().contains("该回复已被删除"), 3000);
		assertEquals("[三十八度半, 该回复已被删除, 去医院看看]", floors().toString());

		d.open(new Intent(d.current(), Bang.class).putExtra("bid", "1"));
		Bang bang = (Bang) d.current();
		until(() -> !bang.dataList.isEmpty(), 3000);
		menu(bangRow(bang, topic), "转帮");
		d.settle();
		d.click("sure_button_layout");
		toastIs("请选择要移到的帮");
		d.click("search_bang_layout");
		SearchBangWithInputEditor pick = (SearchBangWithInputEditor) d.current();
		d.type("search_input", "辅食").click("search_button");
		pick.bangAdapter.getView(0, null, pick.listView).performClick();
		d.settle();
		assertEquals(MoveTopic.class, d.current().getClass());
		assertEquals("宝宝辅食交流", ((android.widget.TextView) d.view("new_bang_view")).getText().toString());
		d.click("sure_button_layout");
		toastIs("移动成功");
		assertEquals("2", topic.getString("bid"));

		// and a whole topic deleted from the bang's list (the move screen closes itself)
		until(() -> d.current() == bang, 2000);
		menu(bangRow(bang, other), "删帖");
		d.settle().click("delete_confirm");
		until(() -> !BangPaths.topics.get("1").contains(other), 3000);
		toastIs("删除成功");
		assertTrue(!BangPaths.topics.get("1").contains(other));
		assertTrue(BangPaths.topics.get("1").contains(goods));
	}

	static View bangRow(Bang bang, JSONObject topic) {
		int row = 0;
		while (!((java.util.Map) bang.dataList.get(row)).get("tid").equals(topic.optString("id")))
			row++;
		return bang.listAdapter.getView(row, null, bang.listView);
	}

	@Test
	public void shareTopicWithMembers() throws Exception {
		String dad = topic.getString("uid");
		openTopic().click("topic_share");
		ListView targets = (ListView) shadowOf(dialog()).getView();
		targets.getAdapter().getView(1, null, targets).performClick();
		d.settle(2000);
		// her fan dad is in the list: tap him, add a note, confirm
		Share_list share = (Share_list) d.current();
		int group = 0, child = -1;
		for (; child < 0 && group < share.groupNames.size(); group++) {
			List users = (List) share.groupedUsers.get(share.groupNames.get(group));
			for (int i = 0; i < users.size(); i++)
				if (dad.equals(((java.util.Map) users.get(i)).get("uid")))
					child = i;
		}
		assertTrue(share.groupNames.toString(), child >= 0);
		share.expandAdapter.getChildView(group - 1, child, false, null, share.userListView).performClick();
		d.settle(300);
		Dialog note = ShadowDialog.getLatestDialog();
		((android.widget.EditText) note.findViewById(R.id.info_shareuser)).setText("你看看这个");
		note.findViewById(R.id.confirmBtn).performClick();
		d.settle(2000);
		toastIs("分享成功！");
		JSONObject sent = TopicPaths.sharedTo.get(dad).get(0);
		assertEquals("你看看这个", sent.getString("memo"));
		assertEquals(topic.getString("id"), new JSONObject(sent.getJSONObject("msg").getJSONObject("data").getString("ctt")).getString("id"));

		// or found by name
		d.click("topic_share");
		targets = (ListView) shadowOf(dialog()).getView();
		targets.getAdapter().getView(1, null, targets).performClick();
		d.settle(1500).click("shareUserInput");
		d.type("search_input", "Da").click("search");
		SearchShareUser search = (SearchShareUser) d.current();
		until(() -> search.adapter != null && search.adapter.getCount() > 0, 3000);
		search.adapter.getView(0, null, search.listView).performClick();
		assertEquals("您确定向Dad分享该内容吗？", shadowOf(dialog()).getMessage().toString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(1500);
		toastIs("分享成功");
		assertEquals(topic.getString("id"), TopicPaths.sharedTo.get(dad).get(0).getString("tid"));

		while (!(d.current() instanceof Topic)) {
			d.current().finish();
			d.settle(100);
		}
		// outside: Sina Weibo after its sign-in, and WeChat not installed
		android.os.Bundle signedIn = new android.os.Bundle();
		signedIn.putString("access_token", "weibo-token");
		signedIn.putString("expires_in", "7200");
		com.weibo.net.r.signInResult = signedIn;
		for (int target : new int[] { 7, 3, 5 }) {
			d.click("topic_share");
			targets = (ListView) shadowOf(dialog()).getView();
			targets.getAdapter().getView(target, null, targets).performClick();
			d.settle();
		}
		toastIs("您还未安装微信");
		assertEquals(Topic.class, d.current().getClass());
		JSONObject post = standin.DiaryPaths.weiboPosts.get(standin.DiaryPaths.weiboPosts.size() - 1);
		assertTrue(post.toString(), post.getString("status").startsWith("宝宝发烧怎么办"));
		assertEquals("weibo-token", post.getString("access_token"));
	}
}
