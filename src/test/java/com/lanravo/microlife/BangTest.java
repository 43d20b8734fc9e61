package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

/** The bang part: my bangs, adding and reordering them, a bang's page, joining and quitting, details. */
@RunWith(RobolectricTestRunner.class)
public class BangTest {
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
		BangPaths.ads.removeIf(ad -> ad.optString("id").equals("9"));
		BangPaths.topics.clear();
		for (String key : new String[] { "weight", "gender", "age" })
			PlazaPaths.bangs.get("1").remove(key);
		StandIn.stop();
		StandIn.reset();
	}

	/** Signs in and waits for the main tabs (sign-in with a location fix takes a few seconds). */
	String signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
		assertEquals(MainTab.class, d.current().getClass());
		d.settle(1500);
		return Login.getUid(d.current());
	}

	/** The shown list row (or, outside a list, the view) that bears the text. */
	View rowWith(String text) {
		View v = null;
		List<View> roots = d.windows();
		for (int i = roots.size() - 1; v == null && i >= 0; i--)
			v = AppDriver.withText(roots.get(i), text);
		if (v == null)
			throw new AssertionError("no shown view reads " + text + " in " + d.texts());
		while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView))
			v = (View) v.getParent();
		return v.getParent() instanceof android.widget.AdapterView ? v : AppDriver.withText(v, text);
	}

	static List<String> bids(List<?> rows) {
		List<String> out = new ArrayList<String>();
		for (Object row : rows)
			out.add((String) ((HashMap<?, ?>) row).get("bid"));
		return out;
	}

	/** A finger drawn down the list from its top, then lifted. */
	static void pullDown(View list) {
		long t = android.os.SystemClock.uptimeMillis();
		int[] ys = { 10, 60, 100, 200, 600, 1400, 2400, 2400 };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
		}
	}

	static List<String> titles(Bang bang) {
		List<String> out = new ArrayList<String>();
		for (Object row : bang.dataList)
			out.add(String.valueOf(((HashMap<?, ?>) row).get("title")));
		return out;
	}

	void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.until(() -> AppDriver.drawn(dialog.getButton(button)));
		d.click(dialog.getButton(button));
	}

	@Test
	public void addBangsFromCatalogueThenSortAndFilterMyBangs() throws Exception {
		String uid = signIn();
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		assertEquals(0, mine.bangList.size());
		// the home banner holds the one home ad; a click opens its page
		assertEquals(1, mine.bannerViews.size());
		d.reach(mine.bannerViews.get(0)).performClick();
		assertEquals("http://www.standin.example/week", shadowOf(mine.getApplication()).getNextStartedActivity().getDataString());

		d.clickText("＋ 添加帮");
		WoDeBangAddActivity add = (WoDeBangAddActivity) d.current();
		assertTrue(d.texts().containsAll(List.of("孕育", "育儿", "同城")));
		d.clickText("孕育");
		d.click(rowWith("孕期妈妈帮"));
		d.clickText("育儿");
		d.click(rowWith("宝宝辅食交流"));
		assertTrue(PlazaPaths.bangMembers.get("1").contains(uid));
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));
		// a row joined by mistake is quit again from the same button
		d.clickText("同城");
		d.row(add.expandableList, add.expandableList.getCount() - 1);
		d.click(rowWith("北京妈妈同城帮"));
		assertTrue(PlazaPaths.bangMembers.get("3").contains(uid));
		d.click(rowWith("北京妈妈同城帮"));
		assertFalse(PlazaPaths.bangMembers.get("3").contains(uid));
		d.click("title_back");
		d.until(() -> mine.bangMaps.size() == 2);
		assertEquals(List.of("1", "2"), bids(mine.bangMaps));
		assertTrue(d.texts().contains("孕期妈妈帮"));

		// the first visit's guide goes at a tap; held and drawn past the next row, the first bang moves below it
		d.click("guideLayout");
		d.longPressAndMove(d.row(mine.listView, 2), d.row(mine.listView, 3));
		assertTrue(AppDriver.withText(d.row(mine.listView, 2), "宝宝辅食交流") != null);
		d.settle(2000);
		assertEquals("排序成功", d.toast());
		d.click("bangCategory2Tv");
		assertEquals(List.of("1"), bids(mine.bangMaps));
		d.click("bangCategory1Tv");
		assertEquals(List.of("2", "1"), bids(mine.bangMaps));
		// the older page of my bangs, which nothing in the first commit opens: the same bangs in her order
		d.open(new Intent(d.current(), MaMaBang_First_Page.class));
		assertEquals(List.of("2", "1"), bids(((MaMaBang_First_Page) d.current()).bangList));
	}

	@Test
	public void knowledgeDirectoryListsTagsThenTheTopicsOfOne() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		BangPaths.addTopic("1", amy, "孕期营养怎么补", "多吃蔬菜", null, "101");
		BangPaths.addTopic("1", amy, "产检要带什么", "医保卡", null, "102");
		signIn();
		// nothing in the first commit opens the directory: opened with the extras Dir_more reads
		d.open(new Intent(d.current(), Dir_more.class).putExtra("pid", "1").putExtra("from_name", "孕期"));
		assertTrue(d.texts().containsAll(List.of("孕期", "产检", "营养")));
		d.click(rowWith("营养"));
		Dir_list topics = (Dir_list) d.current();
		assertEquals(1, topics.topics.size());
		assertEquals("孕期营养怎么补", ((HashMap<?, ?>) topics.topics.get(0)).get("title").toString());
		assertTrue(d.texts().containsAll(List.of("营养", "孕期营养怎么补", "孕期妈妈帮")));
	}

	@Test
	public void openBangReadTopicsQuitAfterConfirmJoinAgainAndDetails() throws Exception {
		seedBangTwo();
		String uid = signIn();
		PlazaPaths.bangMembers.get("2").add(uid);
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		d.click("bangCategory3DT");
		d.tapRow(mine.listView, 2);
		d.until(Bang.class);
		Bang bang = (Bang) d.current();
		d.until(() -> bang.dataList.size() == 2);
		assertEquals(List.of("南瓜泥的做法", "辅食第一口吃什么"), titles(bang));
		// the first visit's guide goes at a tap
		d.click("guide_layout");
		assertTrue(d.texts().toString(), d.texts().containsAll(List.of("宝宝辅食交流", "最后回复")));
		// sorted by 精华, then only the tag 求助, then all tags again
		d.click("tagFilterLayout");
		d.tapRow((ListView) bang.tagPopup.getContentView().findViewById(R.id.listView), 2);
		assertEquals(List.of("辅食第一口吃什么", "南瓜泥的做法"), titles(bang));
		d.click("tagToggleLayout");
		for (Object tag : bang.tagViews)
			if (((TextView) tag).getText().toString().equals("求助"))
				d.click((View) ((TextView) tag).getParent());
		assertEquals(List.of("辅食第一口吃什么"), titles(bang));
		d.click("tagTab");
		assertEquals(2, bang.dataList.size());
		// pulling the list down loads what was posted since, still sorted by 精华
		BangPaths.addTopic("2", uid, "几个月开始加辅食", "", null, "");
		pullDown(bang.listView);
		d.until(() -> bang.dataList.size() == 3);
		assertEquals(List.of("辅食第一口吃什么", "几个月开始加辅食", "南瓜泥的做法"), titles(bang));
		assertEquals(View.VISIBLE, bang.bannerLayout.getVisibility());
		d.reach(bang.bannerImage).performClick();
		assertEquals("http://www.standin.example/tools", shadowOf(bang.getApplication()).getNextStartedActivity().getDataString());
		d.click("refreshImage");
		assertEquals(View.GONE, bang.bannerLayout.getVisibility());

		d.click("quitButton");
		assertEquals("您确定要退出该帮吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));
		d.click("quitButton");
		answer(DialogInterface.BUTTON_POSITIVE);
		d.until(() -> !PlazaPaths.bangMembers.get("2").contains(uid));
		d.click("headerButton2");
		assertEquals("您还未加入此帮，不能创建新话题，请按加入按钮加入此帮后创建!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		d.click("quitButton");
		d.until(() -> PlazaPaths.bangMembers.get("2").contains(uid));

		// its buttons open the members, the bang's hot groups, search in the bang and a new topic
		for (Object[] b : new Object[][] { { "memberLayout", Member.class }, { "hotChatLayout", GroupChatBangHot.class },
				{ "search_btn", SearchTopicInBang.class }, { "headerButton2", FenXiang_First_Page.class } }) {
			d.click((String) b[0]);
			assertEquals(b[1], d.current().getClass());
			d.current().finish();
			d.settle(500);
		}
		d.click("detailsLayout");
		d.until(Bang_details_default.class);
		assertTrue(d.texts().contains("宝宝辅食交流：上海的妈妈们在这里交流。"));
		d.click("title_back");

		// quit from the bang's page, then back: 我的帮 no longer lists it, nor opens it
		d.click("quitButton");
		answer(DialogInterface.BUTTON_POSITIVE);
		d.until(() -> !PlazaPaths.bangMembers.get("2").contains(uid));
		assertFalse(PlazaPaths.bangMembers.get("2").contains(uid));
		d.click("headerButton1");
		assertEquals(MainTab.class, d.current().getClass());
		d.until(() -> !bids(mine.bangMaps).contains("2"));
		assertFalse(bids(mine.bangMaps).contains("2"));
		assertEquals(null, AppDriver.withText(mine.listView, "宝宝辅食交流"));
	}

	@Test
	public void bangsFirstScreenShowsItsTopicTitles() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "Amy").getString("uid");
		for (String title : new String[] { "辅食第一口吃什么", "南瓜泥的做法", "几个月开始加辅食" })
			BangPaths.addTopic("2", amy, title, "", null, "");
		PlazaPaths.bangMembers.get("2").add(signIn());
		d.click("bangCategory3DT");
		d.tapRow(((WoDeBangActivity) d.front()).listView, 2);
		// the newest post and the one before it, without scrolling
		List<String> titles = List.of("几个月开始加辅食", "南瓜泥的做法");
		d.until(() -> d.texts().containsAll(titles));
		assertTrue(d.texts().toString(), d.texts().containsAll(titles));
	}

	@Test
	public void aRowScrolledAwayAndBackBeforeItsPictureCameKeepsItsOwnPicture() throws Exception {
		String uid = signIn();
		PlazaPaths.bangMembers.get("2").add(uid);
		PlazaPaths.bangMembers.get("5").add(uid);
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		d.click("bangCategory3DT");
		d.until(() -> mine.bangMaps.size() == 2);
		String first = (String) mine.bangMaps.get(0).get("bpic"), second = (String) mine.bangMaps.get(1).get("bpic");
		com.lanravo.widget.ImageLoader loader = MainTab.getImageLoader(mine);
		d.until(() -> loader.isCached(first) && loader.isCached(second));
		View row = d.row(mine.listView, mine.listView.getHeaderViewsCount());
		// the pictures in memory let go (as a pause does), the list binds its recycled row as a quick
		// scroll does: to the second bang, away to the first, whose picture loads anew, and back
		loader.clearCache();
		mine.adapter.getView(1, row, mine.listView);
		d.until(() -> loader.isCached(second));
		mine.adapter.getView(0, row, mine.listView);
		mine.adapter.getView(1, row, mine.listView);
		d.until(() -> loader.isCached(first)).settle(500);
		android.widget.ImageView picture = row.findViewById(R.id.touXiang);
		assertSame(loader.loadImage(second, second, null, false),
				((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap());
	}

	@Test
	public void expiredSessionOnMyBangsSaysSoAndSendsToLogin() throws Exception {
		signIn();
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		StandIn.reset();
		d.click("bangCategory2Tv");
		d.settle(1000);
		assertEquals("没有登录或登录超时", d.toast());
		assertEquals(Login.class, d.current().getClass());
		assertTrue(mine.isFinishing());
	}

	@Test
	public void backOnBangTabAsksThenMomsHubJoinsOfficialGroupAndProfileListsHerBangs() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		PlazaPaths.bangMembers.get("1").add(amy);
		PlazaPaths.bangMembers.get("3").add(amy);
		String me = signIn();
		// back on the bang tab's first page asks before leaving the app
		d.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定退出示例应用？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(d.current().isFinishing());
		d.clickText("附近");
		d.click("RL_Group13");
		assertEquals("加入成功", d.toast());
		assertTrue(BangPaths.officialGroup.contains(me));
		d.click("RL_Group8");
		GuangChang_member_list moms = (GuangChang_member_list) d.current();
		d.until(() -> moms.dataList.size() > 0);
		d.click(rowWith("amy"));
		d.until(GeRenZiLiao.class);
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		d.click("bangRow");
		d.settle(1000);
		JiaRuDeMamaBang joined = (JiaRuDeMamaBang) d.current();
		assertEquals(2, joined.bangList.size());
		assertTrue(d.texts().contains("北京妈妈同城帮"));
	}

	@Test
	public void recommendedBangsAfterSignUpJoinQuitThenMoreTopicsAndDetailsByType() throws Exception {
		for (int i = 1; i <= 27; i++)
			BangPaths.addTopic("1", StartPaths.newMember("m" + i + "@example.com", "", "m" + i).getString("uid"), "第" + i + "个话题", "", null, "");
		String uid = signIn();
		PlazaPaths.bangs.get("1").put("weight", "3.3kg").put("gender", "[男婴]9.6kg，[女婴]9.0kg").put("age", "[男婴]76cm；[女婴]75cm");
		// as SubmitRegistrationTask opens it once the profile after sign-up is saved
		d.open(new Intent(d.current(), TuiJianMaMaBang.class).putExtra("t", "3").putExtra("title", "推荐辣妈帮").putExtra("btype", "0"));
		TuiJianMaMaBang recommended = (TuiJianMaMaBang) d.current();
		d.settle(2000);
		assertEquals(PlazaPaths.bangs.size(), recommended.bangList.size());
		assertTrue(d.texts().containsAll(List.of("推荐辣妈帮", "孕期妈妈帮")));
		for (String bid : new String[] { "1", "3", "5" })
			toggle(recommended, bid);
		assertTrue(PlazaPaths.bangMembers.get("5").contains(uid));
		toggle(recommended, "5");
		assertFalse(PlazaPaths.bangMembers.get("5").contains(uid));
		d.click("home");
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		assertEquals(List.of("1", "3"), bids(mine.bangMaps));

		d.tapRow(mine.listView, 2);
		d.until(Bang.class);
		// a page holds 25 topics; the footer's button loads the rest
		Bang bang = (Bang) d.current();
		d.until(() -> bang.dataList.size() == 25);
		assertEquals(25, bang.dataList.size());
		d.row(bang.listView, bang.listView.getCount() - 1);
		d.click("refresh_btn2");
		d.until(() -> bang.dataList.size() > 25);
		assertEquals(BangPaths.topics.get("1").size(), bang.dataList.size());
		d.click("detailsLayout");
		d.until(Bang_details_baobao.class);
		assertTrue(d.texts().toString(), d.texts().containsAll(List.of("孕期妈妈帮", "3.3kg", "9.6kg", "9.0kg", "76cm", "75cm")));
		d.click("title_back");
		d.click("headerButton1");
		d.tapRow(mine.listView, 3);
		d.until(Bang.class);
		d.click("detailsLayout");
		d.until(Bang_details_position.class);
		assertEquals(Bang_details_position.class, d.current().getClass());
		assertTrue(d.texts().containsAll(List.of("北京妈妈同城帮", "39.91, 116.39")));
	}

	@Test
	public void volumeKeyLeavesRecommendedBangsOpen() throws Exception {
		signIn();
		d.open(new Intent(d.current(), TuiJianMaMaBang.class).putExtra("t", "3").putExtra("title", "推荐辣妈帮").putExtra("btype", "0"));
		TuiJianMaMaBang recommended = (TuiJianMaMaBang) d.current();
		d.settle(2000);
		// only back leaves for the main screen; turning the volume down keeps her on the list
		recommended.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		d.settle(500);
		assertFalse(recommended.isFinishing());
		assertEquals(TuiJianMaMaBang.class, d.current().getClass());
	}

	/** Clicks the join/quit button of bang bid's row on the recommended list. */
	void toggle(TuiJianMaMaBang list, String bid) {
		for (int i = 0; i < list.bangList.size(); i++)
			if (bid.equals(((HashMap<?, ?>) list.bangList.get(i)).get("bid")))
				d.click(d.row(list.listView, i + list.listView.getHeaderViewsCount()).findViewById(R.id.join_bang));
	}

	/** Another member's two topics and an ad in bang 2. */
	static void seedBangTwo() throws Exception {
		String other = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "Amy").getString("uid");
		PlazaPaths.bangMembers.get("2").add(other);
		BangPaths.addTopic("2", other, "辅食第一口吃什么", "米粉还是蛋黄？", null, "201").put("choice", 1);
		BangPaths.addTopic("2", other, "南瓜泥的做法", "蒸熟压泥", null, "202");
		BangPaths.ads.add(new org.json.JSONObject().put("id", "9").put("title", "辅食工具").put("pic", "http://img.standin.example/standin/img/ad9.png")
				.put("type", "0").put("tid", "").put("url", "http://www.standin.example/tools").put("bid", "2"));
	}
}
