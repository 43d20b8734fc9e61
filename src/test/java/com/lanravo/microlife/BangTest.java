package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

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
		StandIn.stop();
		StandIn.reset();
	}

	/** Signs in and waits for the main tabs (sign-in with a location fix takes a few seconds). */
	String signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
		for (int i = 0; i < 60 && !(d.current() instanceof MainTab); i++)
			d.settle(200);
		assertEquals(MainTab.class, d.current().getClass());
		d.settle(1500);
		return Login.getUid(d.current());
	}

	/** The host's part when the screen on top of the tabs closes: the tabs come back to the front. */
	void backToTabs() {
		android.app.Instrumentation host = new android.app.Instrumentation();
		host.callActivityOnPause(d.current());
		host.callActivityOnResume(d.current());
		d.settle(2000);
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	static List<String> bids(WoDeBangActivity mine) {
		List<String> out = new ArrayList<String>();
		for (Object row : mine.bangMaps)
			out.add((String) ((HashMap<?, ?>) row).get("bid"));
		return out;
	}

	static void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
	}

	@Test
	public void addBangsFromCatalogueThenSortAndFilterMyBangs() throws Exception {
		String uid = signIn();
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		assertEquals(0, mine.bangList.size());

		clickRow(mine.listView, mine.bangList.size() + 2);
		d.settle();
		WoDeBangAddActivity add = (WoDeBangAddActivity) d.current();
		ExpandableListView groups = add.expandableList;
		assertTrue(d.texts().containsAll(List.of("孕育", "育儿", "兴趣", "同城")));
		add.adapter.getChildView(0, 0, false, null, groups).performClick();
		d.settle();
		add.adapter.getChildView(1, 0, false, null, groups).performClick();
		d.settle();
		assertTrue(PlazaPaths.bangMembers.get("1").contains(uid));
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));
		d.click("title_back");
		backToTabs();
		assertEquals(List.of("1", "2"), bids(mine));
		assertTrue(d.texts().contains("孕期妈妈帮"));

		mine.sortBang(0, 1, "1");
		d.settle(2000);
		assertEquals("排序成功", d.toast());
		d.click("bangCategory2Tv");
		assertEquals(List.of("1"), bids(mine));
		d.click("bangCategory1Tv");
		assertEquals(List.of("2", "1"), bids(mine));
	}

	@Test
	public void openBangReadTopicsQuitAfterConfirmJoinAgainAndDetails() throws Exception {
		seedBangTwo();
		String uid = signIn();
		PlazaPaths.bangMembers.get("2").add(uid);
		WoDeBangActivity mine = (WoDeBangActivity) d.front();
		d.click("bangCategory3DT");
		clickRow(mine.listView, 2);
		d.settle(2500);
		Bang bang = (Bang) d.current();
		String titles = "";
		for (Object row : bang.dataList)
			titles += ((HashMap<?, ?>) row).get("title") + "|";
		assertTrue(titles, titles.indexOf("南瓜泥的做法") >= 0 && titles.indexOf("南瓜泥的做法") < titles.indexOf("辅食第一口吃什么"));
		assertEquals(View.VISIBLE, bang.bannerLayout.getVisibility());
		d.view("refreshImage").performClick();
		d.settle(1500);
		assertEquals(View.GONE, bang.bannerLayout.getVisibility());

		d.view("quitButton").performClick();
		assertEquals("您确定要退出该帮吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		d.settle(500);
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));
		d.view("quitButton").performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		d.settle(2000);
		assertFalse(PlazaPaths.bangMembers.get("2").contains(uid));
		d.view("headerButton2").performClick();
		assertEquals("您还未加入此帮，不能创建新话题，请按加入按钮加入此帮后创建!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		d.view("quitButton").performClick();
		d.settle(2000);
		assertTrue(PlazaPaths.bangMembers.get("2").contains(uid));

		d.view("detailsLayout").performClick();
		d.settle(2000);
		assertEquals(Bang_details_default.class, d.current().getClass());
		assertTrue(d.texts().contains("宝宝辅食交流：上海的妈妈们在这里交流。"));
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
	public void profileFromTopMomsListsTheBangsSheJoined() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		PlazaPaths.bangMembers.get("1").add(amy);
		PlazaPaths.bangMembers.get("3").add(amy);
		signIn();
		((android.app.TabActivity) d.current()).getTabHost().setCurrentTab(4);
		d.settle();
		d.click("RL_Group8");
		GuangChang_member_list moms = (GuangChang_member_list) d.current();
		moms.adapter.getView(0, null, moms.listView).performClick();
		d.settle(2000);
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		d.click("bangRow");
		d.settle(1000);
		JiaRuDeMamaBang joined = (JiaRuDeMamaBang) d.current();
		assertEquals(2, joined.bangList.size());
		assertTrue(d.texts().contains("北京妈妈同城帮"));
	}

	/** Another member's two topics and an ad in bang 2. */
	static void seedBangTwo() throws Exception {
		String other = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "Amy").getString("uid");
		PlazaPaths.bangMembers.get("2").add(other);
		BangPaths.addTopic("2", other, "辅食第一口吃什么", "米粉还是蛋黄？", null, "201");
		BangPaths.addTopic("2", other, "南瓜泥的做法", "蒸熟压泥", null, "202");
		BangPaths.ads.add(new org.json.JSONObject().put("id", "9").put("title", "辅食工具").put("pic", "http://img.standin.example/standin/img/ad9.png")
				.put("type", "0").put("tid", "").put("url", "http://www.standin.example/tools").put("bid", "2"));
	}
}
