package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The plaza part: the plaza tab, bang lists and search with joining and quitting, top, same-age and
 * recommended moms, a bang's picture fall and the bang picker of a topic's move. */
@RunWith(RobolectricTestRunner.class)
public class PlazaTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "39.90,116.40");
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.location");
		// the bang one test adds, which other tests' lists must not show
		PlazaPaths.bangs.remove("8");
		PlazaPaths.bangMembers.remove("8");
		BangPaths.topics.remove("8");
		StandIn.stop();
		StandIn.reset();
	}

	String signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
		return tabsShown();
	}

	/** Signs in through Login as a member made beforehand (AppDriver.signIn makes her itself). */
	String signInAs(String email, String password) throws Exception {
		android.preference.PreferenceManager.getDefaultSharedPreferences(d.app).edit().putBoolean("load_isfrist", true)
				.putBoolean("isFirstStart", false).putBoolean("tourist_binding", true).commit();
		d.launch().settle(2500);
		d.type("input_account", email).type("input_password", password).click("login_button");
		return tabsShown();
	}

	/** Waits for the main tabs after sign-in (with a location fix it takes a few seconds). */
	String tabsShown() {
		for (int i = 0; i < 60 && !(d.current() instanceof MainTab); i++)
			d.settle(200);
		assertEquals(MainTab.class, d.current().getClass());
		d.settle(1500);
		return Login.getUid(d.current());
	}

	/** The row the list shows for the item at position (its headers before it). */
	View row(android.widget.ListView list, int position) {
		return d.row(list, position + list.getHeaderViewsCount());
	}

	@Test
	public void plazaTabShowsPhotoAndMomsHubListsTopMoms() throws Exception {
		for (String name : new String[] { "amy", "bea" }) {
			String uid = StartPaths.newMember(name + "@example.com", StartPaths.md5("pw1234"), name).getString("uid");
			PlazaPaths.bangMembers.get("1").add(uid);
		}
		signIn();
		d.clickText("广场");
		assertEquals(Photo.class, d.front().getClass());

		d.clickText("附近");
		assertEquals(HotMomActivity.class, d.front().getClass());
		d.click("RL_Group8");
		d.settle(1000);
		GuangChang_member_list moms = (GuangChang_member_list) d.current();
		assertTrue(moms.dataList.size() >= 2);
		assertTrue(d.texts().contains("辣妈达人"));
		assertTrue(d.texts().contains("amy"));

		// back on the plaza's root page asks before quitting: cancel stays, OK quits the app
		d.click("btn_back");
		d.clickText("广场");
		MainTab main = (MainTab) d.current();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出星芽？", shadowOf(ask).getMessage().toString());
		d.until(() -> AppDriver.drawn(ask.getButton(DialogInterface.BUTTON_NEGATIVE)));
		d.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		d.settle(200);
		assertFalse(ask.isShowing());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		d.until(() -> AppDriver.drawn(quit.getButton(DialogInterface.BUTTON_POSITIVE)));
		d.click(quit.getButton(DialogInterface.BUTTON_POSITIVE));
		d.settle(200);
		assertTrue(main.isFinishing());
	}

	@Test
	public void dailyTopicsHeadlineShowsItsTitle() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		// today's featured topic heads the day's block: its picture spans the row, its title lies over it
		BangPaths.addTopic("8", amy, "今日精选：孕期食谱", "", "http://img.standin.example/standin/img/d1.png", "").put("choice", 1);
		BangPaths.addTopic("8", amy, "产检心得", "", null, "");
		signIn();
		d.clickText("广场").until(() -> d.texts().contains("今日精选：孕期食谱"));
		assertTrue(d.texts().toString(), d.texts().contains("今日精选：孕期食谱"));
	}

	@Test
	public void sameAgeMomsFollowUnfollowAndBlock() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		String bea = StartPaths.newMember("bea@example.com", StartPaths.md5("pw1234"), "bea").getString("uid");
		String uid = signIn();
		// bea is on her blacklist: her row offers 取消黑名单 instead of the follow buttons
		PlazaPaths.blacklists.computeIfAbsent(uid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(bea);
		d.clickText("附近");
		d.click("RL_Group7");
		d.settle(1000);
		Tong_ling_baobao_list same = (Tong_ling_baobao_list) d.current();
		assertEquals(2, same.dataList.size());
		assertTrue(d.texts().contains("amy"));

		int a = amy.equals(((HashMap<?, ?>) same.dataList.get(0)).get("uid")) ? 0 : 1;
		d.click(row(same.pullRefreshList, a).findViewById(2131231038));
		assertTrue(PlazaPaths.follows.get(uid).contains(amy));
		d.click(row(same.pullRefreshList, a).findViewById(2131231039));
		assertFalse(PlazaPaths.follows.get(uid).contains(amy));
		d.click(row(same.pullRefreshList, 1 - a).findViewById(2131230830));
		d.until(() -> !PlazaPaths.blacklists.get(uid).contains(bea));
		assertFalse(PlazaPaths.blacklists.get(uid).contains(bea));

		// recommended moms: no screen of the first commit opens this one; opened directly
		d.open(new Intent(d.current(), Da_ren_tui_jian.class));
		d.settle(1000);
		Da_ren_tui_jian darens = (Da_ren_tui_jian) d.current();
		assertTrue(darens.groupTitles.contains("人气达人"));
		int at = darens.listView.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(0, 0));
		View child = d.row(darens.listView, at);
		assertTrue(d.texts().contains("人气达人"));
		String first = (String) ((HashMap<?, ?>) darens.adapter.getChild(0, 0)).get("uid");
		assertEquals(View.VISIBLE, child.findViewById(R.id.btn_follow).getVisibility());
		d.click(child.findViewById(R.id.btn_follow));
		assertTrue(PlazaPaths.follows.get(uid).contains(first));
		child = d.row(darens.listView, at);
		assertEquals(View.VISIBLE, child.findViewById(R.id.item_btn_unfollow).getVisibility());
		d.click(child.findViewById(R.id.item_btn_unfollow));
		assertFalse(PlazaPaths.follows.get(uid).contains(first));
	}

	@Test
	public void searchBangsByKeywordThenJoinAndQuitFromTheList() throws Exception {
		String uid = signIn();
		d.clickText("我的");
		d.click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("bang_tab");
		d.type("search_keyword", "妈妈").click("search_button");
		d.settle(1000);
		SearchBang found = (SearchBang) d.current();
		assertTrue(d.texts().contains("孕期妈妈帮"));
		assertTrue(d.texts().contains("北京妈妈同城帮"));

		String bid = (String) ((HashMap<?, ?>) found.bangList.get(0)).get("bid");
		d.click(row(found.listView, 0).findViewById(R.id.tv_join));
		assertTrue(PlazaPaths.bangMembers.get(bid).contains(uid));
		d.click(row(found.listView, 0).findViewById(R.id.tv_join));
		assertFalse(PlazaPaths.bangMembers.get(bid).contains(uid));

		// the bang search screen of its own: no screen of the first commit opens it; opened directly
		d.open(new Intent(d.current(), SearchBangActivity.class));
		SearchBangActivity search = (SearchBangActivity) d.current();
		d.type("search_input", "  ").click("search_button");
		assertEquals("请输入搜索关键字！", d.toast());
		d.type("search_input", "同城").click("search_button");
		d.settle(1000);
		assertEquals(2, search.bangs.size());
		assertTrue(d.texts().contains("上海妈妈同城帮"));
		bid = (String) ((HashMap<?, ?>) search.bangs.get(0)).get("bid");
		d.click(row(search.listView, 0).findViewById(R.id.join));
		assertTrue(PlazaPaths.bangMembers.get(bid).contains(uid));
		d.click(row(search.listView, 0).findViewById(R.id.join));
		assertFalse(PlazaPaths.bangMembers.get(bid).contains(uid));
	}

	@Test
	public void plazaAndCityBangListsJoinAndQuitThenExpiredSession() throws Exception {
		String uid = signIn();
		StandIn.member(uid).put("city", "上海");
		// no screen of the first commit opens these lists (the plaza page that did is not in it):
		// opened with the extras their screens read
		d.open(new Intent(d.current(), GuangChang_bang_list.class).putExtra("title", "同城帮").putExtra("t", "4").putExtra("btype", "2"));
		d.settle(1000);
		GuangChang_bang_list plaza = (GuangChang_bang_list) d.current();
		assertEquals(2, plaza.bangList.size());
		assertTrue(d.texts().containsAll(java.util.List.of("同城帮", "北京妈妈同城帮", "上海妈妈同城帮")));
		String bid = (String) ((HashMap<?, ?>) plaza.bangList.get(0)).get("bid");
		d.click(row(plaza.pullToRefreshList, 0).findViewById(R.id.join));
		assertTrue(PlazaPaths.bangMembers.get(bid).contains(uid));
		d.click(row(plaza.pullToRefreshList, 0).findViewById(R.id.join));
		assertFalse(PlazaPaths.bangMembers.get(bid).contains(uid));
		d.click("Button01");
		assertTrue(plaza.isFinishing());

		// the recommended (hot) bangs: the 推荐 button of the older my-bangs page opens them (that page
		// has no launcher in the first commit, nor does MaMaBang's needTuiJian get set): join, then quit
		d.open(new Intent(d.current(), MaMaBang_First_Page.class));
		d.click("top_recommend_btn").until(GuangChang_hot_bang_list.class);
		GuangChang_hot_bang_list hot = (GuangChang_hot_bang_list) d.current();
		d.until(() -> hot.bangList.size() >= 2);
		assertTrue(d.texts().containsAll(java.util.List.of("推荐辣妈帮", "孕期妈妈帮", "宝宝辅食交流")));
		String hotBid = (String) ((HashMap<?, ?>) hot.bangList.get(0)).get("bid");
		d.click(row(hot.pullRefreshList, 0).findViewById(R.id.join_bang));
		d.until(() -> "1".equals(((HashMap<?, ?>) hot.bangList.get(0)).get("isjoin")));
		assertTrue(PlazaPaths.bangMembers.get(hotBid).contains(uid));
		d.click(row(hot.pullRefreshList, 0).findViewById(R.id.join_bang));
		d.until(() -> "0".equals(((HashMap<?, ?>) hot.bangList.get(0)).get("isjoin")));
		assertFalse(PlazaPaths.bangMembers.get(hotBid).contains(uid));

		d.open(new Intent(d.current(), Tong_cheng_bang_list.class));
		d.settle(1000);
		Tong_cheng_bang_list city = (Tong_cheng_bang_list) d.current();
		assertEquals(2, city.bangList.size());
		assertTrue(d.texts().containsAll(java.util.List.of("宝宝辅食交流", "上海妈妈同城帮")));
		assertFalse(d.texts().contains("北京妈妈同城帮"));
		bid = (String) ((HashMap<?, ?>) city.bangList.get(0)).get("bid");
		d.click(row(city.listView, 0).findViewById(2131231048));
		assertTrue(PlazaPaths.bangMembers.get(bid).contains(uid));
		d.click(row(city.listView, 0).findViewById(2131231048));
		assertFalse(PlazaPaths.bangMembers.get(bid).contains(uid));

		StandIn.reset();
		city.refresh();
		d.settle(1500);
		assertEquals("没有登录或登录超时", d.toast());
		assertEquals(Login.class, d.current().getClass());
	}

	@Test
	public void bangPicturesAsWaterfallAndTheBangPickerOfATopicMove() throws Exception {
		// a bang admin (gid 5, rights in every bang) who has joined a bang where two of three topics have pictures
		JSONObject admin = StartPaths.newMember("mom@example.com", StartPaths.md5("secret1"), "mom");
		admin.put("gid", "5").put("admin_rights", new JSONObject().put("gid", 1).toString());
		String uid = admin.getString("uid");
		PlazaPaths.addBang("8", "B超晒图帮", "1", "1", "北京", 39.9, 116.4);
		PlazaPaths.bangMembers.get("8").add(uid);
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		BangPaths.addTopic("8", amy, "第一张B超", "看看", "http://img.standin.example/standin/img/b1.png", "101");
		BangPaths.addTopic("8", amy, "没有图的话题", "只有字", null, "101");
		BangPaths.addTopic("8", amy, "五个月的肚子", "五个月", "http://img.standin.example/standin/img/b2.png", "101");
		signInAs("mom@example.com", "secret1");
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		d.tapRow(mine.listView, 2);
		d.until(Bang.class);
		Bang bang = (Bang) d.current();
		d.until(() -> bang.dataList.size() == 3);

		d.click("picWaterfallLayout");
		d.settle(1000);
		Bang_pic_water_fall fall = (Bang_pic_water_fall) d.current();
		assertTrue(d.texts().contains("帮美图"));
		int pictures = 0;
		for (int i = 0; i < fall.columns.size(); i++)
			pictures += ((LinearLayout) fall.columns.get(i)).getChildCount();
		assertEquals(2, pictures);
		d.click("black_backbtn");
		assertEquals(bang, d.current());

		// the admin's long press on a topic: move it (转帮) to a bang picked by search
		View row = row(bang.listView, 0);
		ContextMenuBuilder menu = new ContextMenuBuilder(bang);
		row.createContextMenu(menu);
		MenuItemImpl move = null;
		for (int i = 0; i < menu.size(); i++)
			if ("转帮".equals(menu.getItem(i).getTitle().toString()))
				move = (MenuItemImpl) menu.getItem(i);
		move.invoke();
		d.settle();
		assertEquals(MoveTopic.class, d.current().getClass());
		d.click("search_bang_layout");
		SearchBangWithInputEditor picker = (SearchBangWithInputEditor) d.current();
		d.type("search_input", "").click("search_button");
		assertEquals("请输入搜索内容", d.toast());
		d.type("search_input", "同城").click("search_button");
		d.settle(1000);
		assertEquals(2, picker.bangs.size());
		String picked = (String) ((HashMap<?, ?>) picker.bangs.get(1)).get("title");
		d.click(row(picker.listView, 1));
		assertEquals(MoveTopic.class, d.current().getClass());
		// opened again, the picker lists the bangs picked before, ahead of any search
		d.click("search_bang_layout");
		d.settle(500);
		picker = (SearchBangWithInputEditor) d.current();
		assertEquals(1, picker.bangs.size());
		assertTrue(d.texts().contains(picked));
	}

}
