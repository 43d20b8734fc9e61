package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import standin.GroupsPaths;
import standin.StandIn;
import standin.StartPaths;

/** Groups: creating, finding, joining and running groups, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "31.2304,121.4737");
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		GroupsPaths.groups.clear();
		GroupsPaths.members.clear();
		GroupsPaths.notices.clear();
		standin.ChatPaths.rooms.clear();
		com.baidu.mapapi.search.MKSearch.clearPlaces();
	}

	/** Signs mom in and waits for MainTab (the class's first start is slow). */
	void signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
	}

	/** Taps the row the list shows at this position (headers count). */
	void clickItem(String listId, int position) {
		d.tapRow((android.widget.AbsListView) d.view(listId), position);
	}

	/** Taps the row of the list that shows the given text (or a text holding it): where the row or a
	 * part of it takes taps itself, that part; else the list's row. */
	void clickRow(String listId, String text) {
		ListView lv = (ListView) d.view(listId);
		for (int i = 0; i < lv.getChildCount(); i++) {
			List<String> seen = new ArrayList<String>();
			AppDriver.collect(lv.getChildAt(i), seen);
			for (String t : seen)
				if (t.contains(text)) {
					android.view.View part = tapped(lv.getChildAt(i), text);
					if (part != null)
						d.click(part);
					else
						clickItem(listId, lv.getFirstVisiblePosition() + i);
					return;
				}
		}
		throw new AssertionError("no row " + text + " in " + listId + ": " + d.texts());
	}

	/** The view within v that a tap on the shown text reaches: the nearest one above the text that
	 * takes taps; null when none does. */
	static android.view.View tapped(android.view.View v, String text) {
		if (!AppDriver.drawn(v))
			return null;
		if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text))
			return v.hasOnClickListeners() ? v : null;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View child = ((android.view.ViewGroup) v).getChildAt(i);
				List<String> seen = new ArrayList<String>();
				AppDriver.collect(child, seen);
				if (seen.toString().contains(text)) {
					android.view.View in = tapped(child, text);
					return in != null ? in : v.hasOnClickListeners() ? v : null;
				}
			}
		return null;
	}

	/** Whether a row the list shows holds the text. */
	boolean listShows(String listId, String text) {
		List<String> seen = new ArrayList<String>();
		AppDriver.collect(d.view(listId), seen);
		return seen.toString().contains(text);
	}

	/** From the main tabs: the 附近 tab, then one of its group rows (RL_Group1 my groups, RL_Group2
	 * search, RL_Group3 hot groups, RL_Group4 groups nearby). */
	void nearby(String row) {
		d.clickText("附近");
		d.click(row);
	}

	/** Finds the group by its name (附近 → search) and opens its page. */
	void openGroup(String title) {
		nearby("RL_Group2");
		searchAndOpen(title);
	}

	/** On the group search: searches the name and opens the group's page. */
	void searchAndOpen(String title) {
		d.until(GroupChatSearch.class);
		d.type("edit_keyword", title).click("button_search");
		d.until(() -> listShows("search_list", title));
		clickRow("search_list", title);
		d.until(GroupChatDetailMember.class);
		d.until(() -> sees(title));
	}

	/** Taps the view with this id in the popup in front. */
	void tapInPopup(String idName) {
		int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
		List<android.view.View> windows = d.windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			android.view.View v = windows.get(i).findViewById(id);
			if (v != null) {
				d.click(v);
				return;
			}
		}
		throw new AssertionError("no popup shows " + idName);
	}

	/** Taps a button of the dialog in front. */
	void tapDialog(int which) {
		d.click(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which));
	}

	static Object staticField(Class<?> c, String name) throws Exception {
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The user pulls the list down to reload it. */
	void pullToRefresh(PullToRefreshListView list) throws Exception {
		((DoneCallback) field(list, "refreshListener")).onDone();
		d.settle(2000);
	}

	/** Whether a text the user sees holds the given words. */
	boolean sees(String words) {
		for (String t : d.texts())
			if (t.contains(words))
				return true;
		return false;
	}

	String uid() {
		return Login.getUid(d.current());
	}

	/** A group owned by a member of its own, with the given title. */
	static String seedGroup(String title, String tagid, String... memberUids) throws Exception {
		return seedGroupOf(StartPaths.newMember("owner" + StandIn.newId() + "@example.com", StartPaths.md5("x"), "群主").getString("uid"),
				title, tagid, memberUids);
	}

	static String seedGroupOf(String owner, String title, String tagid, String... memberUids) throws Exception {
		String gid = StandIn.newId();
		GroupsPaths.groups.put(gid, new JSONObject().put("gid", gid).put("uid", owner).put("title", title).put("icon", "")
				.put("introduction", title + "的介绍").put("level", "1").put("visible", "1").put("tagid", tagid)
				.put("tagname", "").put("bid", "").put("city", "上海").put("lat", "31.23").put("lon", "121.47")
				.put("dateline", System.currentTimeMillis() / 1000));
		java.util.Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		m.put(owner, "2");
		for (String u : memberUids)
			m.put(u, "0");
		GroupsPaths.members.put(gid, java.util.Collections.synchronizedMap(m));
		return gid;
	}

	@Test
	public void createGroupThenSeeItInMyGroups() throws Exception {
		signIn();
		nearby("RL_Group1");
		d.until(GroupChatMy.class);
		GroupChatMy my = (GroupChatMy) d.current();
		d.click("group_chat_right_img");
		tapInPopup("detail_menu_popbtn_2");
		d.until(GroupChatNew.class);

		d.click("create_btn");
		assertEquals("请输入群名称", d.toast());
		d.type("group_name_edit", "宝宝乐园");
		d.click("create_btn");
		assertEquals("请选择群人数", d.toast());
		GroupChatNew create = (GroupChatNew) d.current();
		d.click("member_count_text");
		d.click(create.panel.getChildAt(0));
		d.click("create_btn");
		assertEquals("请选择群分类", d.toast());

		d.click("classify_text");
		d.until(GroupChatClassifyActivity.class);
		d.until(() -> !d.view("loading_group_list").isShown());
		clickItem("listview", 4);
		assertEquals(GroupChatClassifySecond.class, d.current().getClass());
		clickItem("listview", 2);
		assertEquals(GroupChatClassifyThird.class, d.current().getClass());
		clickItem("listview", 3);
		assertEquals(GroupChatNew.class, d.current().getClass());
		int lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
		assertEquals("宝宝生于" + lastYear + "年03月", ((android.widget.TextView) d.view("classify_text")).getText().toString());

		d.click("classify_text");
		d.until(() -> !d.view("loading_group_list").isShown());
		clickItem("listview", 2);
		assertEquals(SelectCity.class, d.current().getClass());
		// the list's head offers the city she is in (standin.location), once located
		SelectCity city = (SelectCity) d.current();
		d.until(() -> city.locationView.getText().toString().contains("上海"));
		d.click(city.locationView);
		assertEquals("上海", ((android.widget.TextView) d.view("classify_text")).getText().toString());

		d.click("classify_text");
		d.until(() -> !d.view("loading_group_list").isShown());
		clickItem("listview", 3);
		assertEquals(GroupChatClassifySecond.class, d.current().getClass());
		clickItem("listview", 1);
		assertEquals(GroupChatNew.class, d.current().getClass());
		assertEquals("美食", ((android.widget.TextView) d.view("classify_text")).getText().toString());

		com.baidu.mapapi.search.MKSearch.addPlace("阳光小区", "南京西路", 31.2324, 121.4737);
		d.click("city_text");
		assertEquals(GroupChatPlace.class, d.current().getClass());
		d.until(() -> sees("阳光小区"));
		clickItem("listview", 0);
		assertEquals("阳光小区", ((android.widget.TextView) d.view("city_text")).getText().toString());

		d.click("create_btn");
		d.until(() -> "创建成功。".equals(d.toast()));
		JSONObject g = null;
		for (JSONObject o : GroupsPaths.groups.values())
			if (o.getString("title").equals("宝宝乐园"))
				g = o;
		assertEquals("301", g.getString("tagid"));
		assertEquals(uid(), g.getString("uid"));
		assertEquals("阳光小区", g.getString("city"));
		assertEquals(31.2324, g.getDouble("lat"), 1e-4);

		d.until(GroupChatMy.class);
		pullToRefresh(my.groupListView);
		d.until(() -> sees("宝宝乐园"));
		clickRow("group_listview", "宝宝乐园");
		d.until(GroupChatActivity.class);
		assertEquals(g.getString("gid"), d.current().getIntent().getStringExtra("gid"));
		d.current().finish();
		d.settle(300);

		// a topic's share menu opens my groups to pick one to share the topic into
		com.lanravo.model.AudioRecord topic = new com.lanravo.model.AudioRecord();
		topic.setTitle("88");
		topic.setArtist("宝宝辅食怎么做");
		topic.setAlbum("分享一下");
		d.open(new Intent(d.current(), GroupChatMy.class).putExtra("uid", uid()).putExtra("flag", "Topic").putExtra("shareContent", topic));
		d.until(() -> sees("宝宝乐园"));
		clickRow("group_listview", "宝宝乐园");
		android.app.Dialog send = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.EditText) d.reach(send.findViewById(R.id.group_dialog_memo_input))).setText("大家看看");
		d.click(send.findViewById(R.id.group_dialog_send_button_id));
		d.until(() -> "分享到群成功！".equals(d.toast()));
		JSONObject shared = standin.ChatPaths.rooms.get("1:" + g.getString("gid")).get(0);
		assertEquals("103", shared.getString("mtype"));
		assertEquals("宝宝辅食怎么做", new JSONObject(shared.getString("ctt")).getString("title"));
	}

	@Test
	public void searchGroupOpenItAndApplyToJoin() throws Exception {
		String gid = seedGroup("辣妈交流", "302");
		seedGroup("美食天地", "301");
		seedGroup("成都妈妈群", "302");
		signIn();
		nearby("RL_Group2");
		d.until(GroupChatSearch.class);
		d.click("button_search");
		assertEquals("请输入关键字", d.toast());
		d.type("edit_keyword", "辣妈").click("button_search");
		d.until(() -> sees("辣妈交流"));
		assertTrue(d.texts().toString(), !sees("美食天地"));
		// no match empties the list; a later search finds again
		d.type("edit_keyword", "不存在的群名").click("button_search");
		d.until(() -> !sees("辣妈交流"));
		assertTrue(d.texts().toString(), !sees("辣妈交流") && !d.view("chat_loading").isShown());
		d.type("edit_keyword", "成都").click("button_search");
		d.until(() -> sees("成都妈妈群"));
		d.type("edit_keyword", "辣妈").click("button_search");
		d.until(() -> sees("辣妈交流"));

		clickRow("search_list", "辣妈交流");
		d.until(GroupChatDetailMember.class);
		d.until(() -> sees("申请加入"));
		assertTrue(d.texts().toString(), sees("辣妈交流"));
		d.click("save");
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("您确定申请加入该群吗？", shadowOf(dialog).getMessage().toString());
		tapDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		String owner = GroupsPaths.groups.get(gid).getString("uid");
		d.until(() -> GroupsPaths.notices.get(owner) != null);
		assertEquals(1, GroupsPaths.notices.get(owner).size());
		JSONObject n = GroupsPaths.notices.get(owner).get(0);
		assertEquals("2", n.getString("type"));
		assertEquals(uid(), n.getString("fuid"));
	}

	@Test
	public void ownerPassesJoinRequestInSystemMessagesThenClears() throws Exception {
		signIn();
		String applicant = StartPaths.newMember("amy@example.com", StartPaths.md5("x"), "Amy").getString("uid");
		String gid = seedGroupOf(uid(), "宝宝乐园", "301");
		String bob = StartPaths.newMember("bob@example.com", StartPaths.md5("x"), "Bob").getString("uid");
		List<JSONObject> mine = java.util.Collections.synchronizedList(new ArrayList<JSONObject>());
		JSONObject bobAsks = new JSONObject().put("nid", StandIn.newId()).put("type", "2").put("fuid", bob).put("icon", "")
				.put("state", "0").put("title", "宝宝乐园").put("content", "Bob申请加入宝宝乐园")
				.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)).put("gid", gid);
		mine.add(bobAsks);
		mine.add(new JSONObject().put("nid", StandIn.newId()).put("type", "2").put("fuid", applicant).put("icon", "")
				.put("state", "0").put("title", "宝宝乐园").put("content", "Amy申请加入宝宝乐园")
				.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)).put("gid", gid));
		GroupsPaths.notices.put(uid(), mine);

		// the message centre (关注 tab) lists the system messages in one row, the newest notice shown
		d.clickText("关注");
		d.until(() -> sees("Amy申请加入宝宝乐园"));
		GuanZhu_First_Page centre = (GuanZhu_First_Page) d.front();
		clickRow(d.app.getResources().getResourceEntryName(centre.msgBoardList.getId()), "Amy申请加入宝宝乐园");
		d.until(GroupChatSysMsgActivity.class);
		d.until(() -> sees("Bob申请加入宝宝乐园"));
		assertTrue(d.texts().toString(), sees("Amy申请加入宝宝乐园"));
		d.click("msg_btn_handle");
		d.until(() -> sees("已通过"));
		assertEquals("0", GroupsPaths.members.get(gid).get(applicant));

		clickRow("list", "Bob申请加入宝宝乐园");
		assertEquals(GroupChatSysMsgSetActivity.class, d.current().getClass());
		d.click("btn_option_third");
		d.until(() -> "已拒绝".equals(d.toast()));
		assertEquals("2", bobAsks.getString("state"));
		assertTrue(!GroupsPaths.members.get(gid).containsKey(bob));

		d.until(GroupChatSysMsgActivity.class);
		d.click("clear");
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			tapDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		d.until(() -> GroupsPaths.notices.get(uid()) == null);
		d.until(() -> !sees("Amy申请加入宝宝乐园"));
		assertTrue(d.texts().toString(), !sees("Amy申请加入宝宝乐园"));
	}

	@Test
	public void ownerIgnoresAJoinRequest() throws Exception {
		signIn();
		String gid = seedGroupOf(uid(), "宝宝乐园", "301");
		String bob = StartPaths.newMember("bob@example.com", StartPaths.md5("x"), "Bob").getString("uid");
		List<JSONObject> mine = java.util.Collections.synchronizedList(new ArrayList<JSONObject>());
		mine.add(new JSONObject().put("nid", StandIn.newId()).put("type", "2").put("fuid", bob).put("icon", "")
				.put("state", "0").put("title", "宝宝乐园").put("content", "Bob申请加入宝宝乐园")
				.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)).put("gid", gid));
		GroupsPaths.notices.put(uid(), mine);

		d.clickText("关注");
		d.until(() -> sees("Bob申请加入宝宝乐园"));
		GuanZhu_First_Page centre = (GuanZhu_First_Page) d.front();
		clickRow(d.app.getResources().getResourceEntryName(centre.msgBoardList.getId()), "Bob申请加入宝宝乐园");
		d.until(GroupChatSysMsgActivity.class);
		d.until(() -> sees("Bob申请加入宝宝乐园"));
		clickRow("list", "Bob申请加入宝宝乐园");
		assertEquals(GroupChatSysMsgSetActivity.class, d.current().getClass());
		d.click("btn_option_second");
		d.until(() -> "已忽略".equals(d.toast()));
		assertTrue(!GroupsPaths.members.get(gid).containsKey(bob));
	}

	@Test
	public void ownerRenamesGroupAndKicksAMember() throws Exception {
		signIn();
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("x"), "Amy").getString("uid");
		String gid = seedGroupOf(uid(), "宝宝乐园", "301", amy);
		openGroup("宝宝乐园");

		d.click("group_actual");
		assertEquals(GroupChatUpdateName.class, d.current().getClass());
		d.type("input_group_name", "").click("btn_save");
		assertEquals("群名称为空!", d.toast());
		d.type("input_group_name", "宝宝乐园二班").click("btn_save");
		d.until(() -> "宝宝乐园二班".equals(GroupsPaths.groups.get(gid).optString("title")));
		d.until(GroupChatDetailMember.class);
		d.until(() -> sees("宝宝乐园二班"));

		d.click("select");
		assertEquals(GroupChatMembers.class, d.current().getClass());
		d.until(() -> sees("Amy"));
		d.click("back");

		d.until(GroupChatDetailMember.class);
		d.click("kick_out");
		assertEquals(GroupChatKickMember.class, d.current().getClass());
		d.until(() -> sees("Amy"));
		ListView lv = (ListView) d.view("contentListView");
		d.click(d.row(lv, 2));
		d.settle(500);
		d.click(d.row(lv, 2).findViewById(R.id.kick_member));
		d.until(() -> !GroupsPaths.members.get(gid).containsKey(amy));
		d.until(() -> !sees("Amy"));
		assertTrue(d.texts().toString(), !sees("Amy"));
	}

	@Test
	public void browseHotGroupsThenGroupsOfATag() throws Exception {
		seedGroup("美食天地", "301");
		seedGroup("辣妈交流", "302");
		signIn();
		nearby("RL_Group3");
		d.until(GroupChatHot.class);
		d.click("tuijian_tab_icon");
		d.until(() -> sees("美食天地") && sees("辣妈交流"));

		d.click("tag_tab_icon");
		d.until(() -> sees("同龄宝宝"));
		// the third category, 兴趣, opens on its tags; its first, 美食
		android.widget.ExpandableListView tags = (android.widget.ExpandableListView) d.view("hot_tag_list");
		// she scrolls 兴趣 to the top first: its tags then open below it without the list scrolling on
		int category = tags.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(2));
		tags.setSelection(category);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		d.tapRow(tags, category);
		int flat = tags.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(2, 0));
		assertTrue(d.texts().toString(), flat >= 0);
		d.row(tags, flat);
		assertTrue(d.texts().toString(), sees("兴趣") && sees("美食"));
		d.tapRow(tags, flat);
		d.until(GroupChatByTag.class);
		d.until(() -> sees("美食天地"));
		assertTrue(d.texts().toString(), !sees("辣妈交流"));
	}

	@Test
	public void seeABangsHotGroups() throws Exception {
		GroupsPaths.groups.get(seedGroup("本邦妈妈群", "302")).put("bid", "1");
		seedGroup("别的群", "302");
		signIn();
		// she joins 孕期妈妈帮; her 我的帮 list shows it after the app starts again
		standin.PlazaPaths.bangMembers.get("1").add(uid());
		d.stack.forEach(Activity::finish);
		d.settle(200);
		d.launch().until(MainTab.class).clickText("我的帮");
		d.click("bangCategory1Tv").until(() -> d.texts().contains("孕期妈妈帮"));
		d.clickText("孕期妈妈帮").until(Bang.class);
		d.click("hotChatLayout").until(GroupChatBangHot.class);
		d.until(() -> sees("本邦妈妈群"));
		assertTrue(d.texts().toString(), !sees("别的群"));
	}

	@Test
	public void findGroupsNearMeNearestFirst() throws Exception {
		String far = seedGroup("北京妈妈群", "302");
		GroupsPaths.groups.get(far).put("lat", "39.9042").put("lon", "116.4074");
		seedGroup("上海妈妈群", "302");
		signIn();
		nearby("RL_Group4");
		d.until(GroupChatNear.class);
		d.until(() -> sees("北京妈妈群"));
		List<String> seen = d.texts();
		int near = -1, farAt = -1;
		for (int i = 0; i < seen.size(); i++) {
			if (seen.get(i).contains("上海妈妈群"))
				near = i;
			if (seen.get(i).contains("北京妈妈群"))
				farAt = i;
		}
		assertTrue(seen.toString(), near >= 0 && farAt > near);
	}

	@Test
	public void memberQuitsAndOwnerDissolves() throws Exception {
		signIn();
		String other = seedGroup("辣妈交流", "302", uid());
		openGroup("辣妈交流");
		d.until(() -> sees("退出该群"));
		d.click("admin_set");
		assertEquals(GroupChatActivity.class, d.current().getClass());
		assertEquals(other, d.current().getIntent().getStringExtra("gid"));
		d.current().finish();
		d.settle(300).click("msg_history");
		assertEquals(GroupChatMsgHistoryActivity.class, d.current().getClass());
		assertEquals(other, d.current().getIntent().getStringExtra("gid"));
		d.current().finish();
		d.settle(300).click("leave_group");
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("您确定退出该群吗？", shadowOf(dialog).getMessage().toString());
		tapDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		d.until(() -> "退出成功。。。".equals(d.toast()));
		assertTrue(!GroupsPaths.members.get(other).containsKey(uid()));

		// quitting closes the group's page: back on the search
		String mine = seedGroupOf(uid(), "宝宝乐园", "301");
		searchAndOpen("宝宝乐园");
		d.until(() -> sees("解散该群"));
		d.click("detail_footer_btn");
		dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("您确定解散该群吗？", shadowOf(dialog).getMessage().toString());
		tapDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		d.until(() -> " 解散成功。。。".equals(d.toast()));
		assertTrue(!GroupsPaths.groups.containsKey(mine));
	}

	@Test
	public void dissolvedGroupOpenedFromTheSearchShowsItsErrorOnce() throws Exception {
		signIn();
		seedGroupOf(uid(), "宝宝乐园", "301");
		openGroup("宝宝乐园");
		d.until(() -> sees("解散该群"));
		d.click("detail_footer_btn");
		tapDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		d.until(() -> " 解散成功。。。".equals(d.toast()));
		// the search still shows its row: the page tells once that the group is gone, and loads no more
		d.until(GroupChatSearch.class);
		int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
		clickRow("search_list", "宝宝乐园");
		d.until(() -> "群不存在".equals(d.toast())).settle(1500);
		assertEquals(shown + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
	}

	@Test
	public void ownerInvitesAFollowedMember() throws Exception {
		signIn();
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("x"), "Amy").getString("uid");
		standin.PlazaPaths.follows.computeIfAbsent(uid(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(amy);
		seedGroupOf(uid(), "宝宝乐园", "301");
		openGroup("宝宝乐园");
		d.click("menu_invite");
		assertEquals(GroupChatNewMember.class, d.current().getClass());
		d.until(() -> !d.view("loading_bar").isShown());
		d.click("search_btn");
		assertEquals("请输入关键字..", d.toast());
		d.click("notice_follow_tab");
		d.until(() -> sees("Amy"));
		clickRow("notice_follow", "Amy");
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		d.click(dialog.findViewById(R.id.edit_topic_ok_btn));
		d.until(() -> GroupsPaths.notices.get(amy) != null);
		assertEquals(1, GroupsPaths.notices.get(amy).size());
		assertEquals("1", GroupsPaths.notices.get(amy).get(0).getString("type"));
	}

	@Test
	public void ownerChangesTheGroupAndSetsOwnNickname() throws Exception {
		signIn();
		String gid = seedGroupOf(uid(), "宝宝乐园", "301");
		JSONObject g = GroupsPaths.groups.get(gid).put("visible", "2");
		openGroup("宝宝乐园");
		android.widget.TextView visible = (android.widget.TextView) d.view("detail_visible_text");
		assertEquals("私密", ((android.widget.TextView) d.reach(visible)).getText().toString());
		d.click("status_1").click("apply_1");
		d.until(() -> "1".equals(g.optString("visible")));
		d.until(() -> "公开".equals(visible.getText().toString()));
		d.reach(visible);

		d.click("detail_title");
		android.widget.LinearLayout sizes = (android.widget.LinearLayout) d.view("detail_max_buttons");
		d.until(() -> sizes.getChildCount() == 1);
		assertEquals("100人", ((android.widget.Button) sizes.getChildAt(0)).getText().toString());
		d.click(sizes.getChildAt(0));
		d.until(() -> "2".equals(g.optString("level")));
		d.until(() -> "100".equals(((android.widget.TextView) d.view("detail_level_text")).getText().toString()));
		assertEquals("宝宝乐园", ((android.widget.TextView) d.view("detail_title_text")).getText().toString());
		d.click("detail_title");
		d.until(() -> "已是最大规模..".equals(d.toast()));

		GroupChatDetailMember detail = (GroupChatDetailMember) d.current();
		assertTrue(d.longClick(d.view("detail_group_icon_holder")));
		ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// the gallery crops the picked picture into the file the screen named
		android.net.Uri cropped = pick.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		java.nio.file.Files.write(new java.io.File(cropped.getPath()).toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, null);
		d.until(() -> g.optString("icon").startsWith("http://img.standin.example/standin/img/"));

		d.click("menu_show").click("status_two");
		d.until(() -> "接收消息不提醒".equals(((android.widget.TextView) d.view("detail_remind_text")).getText().toString()));
		d.reach(d.view("detail_remind_text"));

		d.click("menu_intro");
		assertEquals(GroupChatSetIntroduction.class, d.current().getClass());
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 51; i++)
			tooLong.append('字');
		d.type("edit_content", tooLong.toString()).click("button_save");
		assertEquals("内容长度过长，不能超过50字..", d.toast());
		d.type("edit_content", "欢迎新妈妈").click("button_save");
		d.until(() -> "欢迎新妈妈".equals(GroupsPaths.groups.get(gid).optString("introduction")));

		d.until(GroupChatDetailMember.class);
		d.click("set_info");
		assertEquals(GroupChatSetInfo.class, d.current().getClass());
		d.type("edit_content", "小美妈").click("button_save");
		d.until(() -> "修改成功...".equals(d.toast()));
		@SuppressWarnings("unchecked")
		java.util.Map<String, JSONObject> settings = (java.util.Map<String, JSONObject>) staticField(GroupsPaths.class, "settings");
		assertEquals("小美妈", settings.get(gid + "/" + uid()).getString("nickname"));
		assertEquals("2", settings.get(gid + "/" + uid()).getString("remind"));
	}

	@Test
	public void ownerPicksTheGroupsPlaceThenSeesItOnTheMap() throws Exception {
		signIn();
		String gid = seedGroupOf(uid(), "宝宝乐园", "301");
		GroupsPaths.groups.get(gid).put("lat", "").put("lon", "").put("city", "");
		openGroup("宝宝乐园");
		d.until(() -> sees("修改地址信息"));
		d.click("detail_edit_address_row");
		assertEquals(GroupChatPlace.class, d.current().getClass());
		d.until(() -> "抱歉，未找到结果".equals(d.toast()));

		// around the fix (31.2304, 121.4737): two compounds within 1 km, one farther, a park
		com.baidu.mapapi.search.MKSearch.addPlace("长寿小区", "长寿路", 31.2354, 121.4737);
		com.baidu.mapapi.search.MKSearch.addPlace("阳光小区", "南京西路", 31.2324, 121.4737);
		com.baidu.mapapi.search.MKSearch.addPlace("远方小区", "浦东", 31.2504, 121.4737);
		com.baidu.mapapi.search.MKSearch.addPlace("人民公园", "南京西路", 31.2314, 121.4737);
		for (int i = 1; i <= 9; i++)
			com.baidu.mapapi.search.MKSearch.addPlace(i + "号小区", "长寿路" + i + "号", 31.2364 + i * 0.0002, 121.4737);
		d.click("reload_btn");
		d.until(() -> sees("阳光小区"));
		List<String> seen = d.texts();
		assertTrue(seen.toString(), seen.indexOf("阳光小区") >= 0 && seen.indexOf("阳光小区") < seen.indexOf("长寿小区"));
		assertTrue(seen.toString(), !sees("远方小区") && !sees("人民公园"));
		// ten a page: the list's foot asks for the next one
		GroupChatPlace picker = (GroupChatPlace) d.current();
		assertEquals(10, picker.poiResults.size());
		ListView places = (ListView) d.view("listview");
		d.row(places, places.getCount() - 1);
		d.click(picker.footerView.findViewById(R.id.continue_req));
		d.until(() -> picker.poiResults.size() == 11);
		assertEquals("9号小区", ((com.baidu.mapapi.search.MKPoiInfo) picker.poiResults.get(10)).name);
		clickItem("listview", 0);
		d.until(GroupChatDetailMember.class);
		JSONObject g = GroupsPaths.groups.get(gid);
		d.until(() -> "阳光小区".equals(g.optString("place")));
		assertEquals(31.2324, g.getDouble("lat"), 1e-4);
		d.until(() -> sees("阳光小区"));

		d.click("detail_edit_address_row");
		assertEquals(GroupChatPlaceShow.class, d.current().getClass());
		assertTrue(d.texts().toString(), sees("宝宝乐园") && sees("31.2324"));
		d.click("navi_btn");
		// the tap alone: the market page it asks for is outside the app
		d.reach(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
				.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(d.app).getNextStartedActivity().getDataString());
	}

	/** Two compounds near her: their one short page shows no 加载更多 at the list's foot. */
	@Test
	public void aShortPageOfPlacesOffersNoNextPage() throws Exception {
		signIn();
		String gid = seedGroupOf(uid(), "宝宝乐园", "301");
		GroupsPaths.groups.get(gid).put("lat", "").put("lon", "").put("city", "");
		com.baidu.mapapi.search.MKSearch.addPlace("长寿小区", "长寿路", 31.2354, 121.4737);
		com.baidu.mapapi.search.MKSearch.addPlace("阳光小区", "南京西路", 31.2324, 121.4737);
		openGroup("宝宝乐园");
		d.until(() -> sees("修改地址信息"));
		d.click("detail_edit_address_row");
		d.until(() -> sees("长寿小区")).settle(500);
		assertTrue(d.texts().toString(), sees("阳光小区") && !sees("加载更多"));
	}

	@Test
	public void ownerMakesAMemberAdmin() throws Exception {
		signIn();
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("x"), "Amy").getString("uid");
		String gid = seedGroupOf(uid(), "宝宝乐园", "301", amy);
		openGroup("宝宝乐园");
		d.click("status_apply");
		assertEquals(GroupChatAdmin.class, d.current().getClass());
		d.until(() -> !d.view("progress_layout").isShown());
		d.click("admin_setting_layout");
		assertEquals(GroupChatSettingAdmin.class, d.current().getClass());
		d.until(() -> sees("Amy"));
		clickRow("user_list", "Amy");
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		d.click(dialog.findViewById(R.id.ok));
		d.until(() -> "1".equals(GroupsPaths.members.get(gid).get(amy)));
	}

	@Test
	public void createRefusedAtTheLimitAndWhenSignedOut() throws Exception {
		signIn();
		seedGroupOf(uid(), "一群", "301");
		seedGroupOf(uid(), "二群", "301");
		GroupsPaths.groups.get(seedGroupOf(uid(), "三群", "301")).put("level", "2");
		nearby("RL_Group1");
		d.until(GroupChatMy.class);
		d.click("group_chat_right_img");
		tapInPopup("detail_menu_popbtn_2");
		d.until(GroupChatNoCreate.class);
		d.current().finish();
		d.settle(300);

		StandIn.reset();
		d.click("group_chat_right_img");
		tapInPopup("detail_menu_popbtn_2");
		d.until(() -> "没有登录或登录超时".equals(d.toast()));
		assertEquals(GroupChatMy.class, d.current().getClass());
	}
}
