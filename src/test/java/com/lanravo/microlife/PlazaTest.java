package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.os.Environment;
import android.view.View;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The plaza part: the plaza tab, top moms from the moms hub, bang search with joining and quitting. */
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
		StandIn.stop();
		StandIn.reset();
	}

	String signIn() throws Exception {
		d.signIn("mom@example.com", "secret1");
		for (int i = 0; i < 60 && !(d.current() instanceof MainTab); i++)
			d.settle(200);
		assertEquals(MainTab.class, d.current().getClass());
		d.settle(1500);
		return Login.getUid(d.current());
	}

	/** A tap on the main tab at index. */
	void tab(int index) {
		((TabActivity) d.current()).getTabHost().setCurrentTab(index);
		d.settle();
	}

	@Test
	public void plazaTabShowsPhotoAndMomsHubListsTopMoms() throws Exception {
		for (String name : new String[] { "amy", "bea" }) {
			String uid = StartPaths.newMember(name + "@example.com", StartPaths.md5("pw1234"), name).getString("uid");
			PlazaPaths.bangMembers.get("1").add(uid);
		}
		signIn();
		tab(2);
		assertEquals(Photo.class, d.front().getClass());

		tab(4);
		assertEquals(HotMomActivity.class, d.front().getClass());
		d.click("RL_Group8");
		d.settle(1000);
		GuangChang_member_list moms = (GuangChang_member_list) d.current();
		assertTrue(moms.dataList.size() >= 2);
		assertTrue(d.texts().contains("辣妈达人"));
		assertTrue(d.texts().contains("amy"));
	}

	@Test
	public void sameAgeMomsFollowUnfollowAndBlock() throws Exception {
		String amy = StartPaths.newMember("amy@example.com", StartPaths.md5("pw1234"), "amy").getString("uid");
		StartPaths.newMember("bea@example.com", StartPaths.md5("pw1234"), "bea");
		String uid = signIn();
		tab(4);
		d.click("RL_Group7");
		d.settle(1000);
		Tong_ling_baobao_list same = (Tong_ling_baobao_list) d.current();
		assertEquals(2, same.dataList.size());
		assertTrue(d.texts().contains("amy"));

		View row = same.listAdapter.getView(0, null, same.pullRefreshList);
		row.findViewById(2131231038).performClick();
		d.settle(1500);
		assertTrue(PlazaPaths.follows.get(uid).contains(amy));
		row = same.listAdapter.getView(0, null, same.pullRefreshList);
		row.findViewById(2131231039).performClick();
		d.settle(1500);
		assertFalse(PlazaPaths.follows.get(uid).contains(amy));
		row = same.listAdapter.getView(0, null, same.pullRefreshList);
		row.findViewById(2131230830).performClick();
		d.settle(1500);
		assertTrue(PlazaPaths.blacklists.get(uid).contains(amy));
	}

	@Test
	public void searchBangsByKeywordThenJoinAndQuitFromTheList() throws Exception {
		String uid = signIn();
		tab(3);
		d.click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("bang_tab");
		d.type("search_keyword", "妈妈").click("search_button");
		d.settle(1000);
		SearchBang found = (SearchBang) d.current();
		assertTrue(d.texts().contains("孕期妈妈帮"));
		assertTrue(d.texts().contains("北京妈妈同城帮"));

		String bid = (String) ((HashMap<?, ?>) found.bangList.get(0)).get("bid");
		View row = found.adapter.getView(0, null, found.listView);
		row.findViewById(R.id.tv_join).performClick();
		d.settle(1500);
		assertTrue(PlazaPaths.bangMembers.get(bid).contains(uid));
		row = found.adapter.getView(0, null, found.listView);
		row.findViewById(R.id.tv_join).performClick();
		d.settle(1500);
		assertFalse(PlazaPaths.bangMembers.get(bid).contains(uid));
	}
}
