package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TabActivity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.BangPaths;
import standin.PlazaPaths;
import standin.StandIn;
import standin.StartPaths;

/** The profile part: nearby moms, a user's page with her topics, follow, black list and report,
 * user search, my page and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	AppDriver d;
	String annUid;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("standin.location", "31.23,121.47");
		StandIn.start(0);
		JSONObject ann = StartPaths.newMember("ann@example.com", StartPaths.md5("secret2"), "Ann");
		annUid = ann.getString("uid");
		ann.put("w", "31.24").put("j", "121.48");
		StartPaths.newMember("bea@example.com", StartPaths.md5("secret3"), "Bea").put("w", "31.3").put("j", "121.5");
		PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		BangPaths.addTopic("7", annUid, "Picnic day", "We went out", "", "");
		BangPaths.addTopic("7", annUid, "Rainy walk", "Umbrellas", "", "");
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		System.clearProperty("standin.location");
	}

	String me() {
		return Login.getUid(d.current());
	}

	void tab(String label) {
		((TabActivity) d.stack.get(0)).getTabHost().setCurrentTabByTag(label);
		d.settle(2000);
	}

	/** Clicks the row of the list in front that shows the text. */
	void clickRow(String text) {
		View row = rowWith(d.current().getWindow().getDecorView(), text, null);
		if (row == null)
			throw new AssertionError("no row " + text + " in " + d.texts());
		row.performClick();
		d.settle(3000);
	}

	static View rowWith(View v, String text, View row) {
		if (v.getParent() instanceof android.widget.AbsListView)
			row = v;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return row;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = rowWith(((ViewGroup) v).getChildAt(i), text, row);
				if (r != null)
					return r;
			}
		return null;
	}

	/** Nearby moms (附近 tab) list the nearest first; a row opens her page with her counts and topics. */
	@Test
	public void nearbyMomsOpenAProfileWithHerTopics() {
		tab("附近");
		d.click("RL_Group6").settle(3000);
		assertEquals(Fu_jin_la_ma.class, d.current().getClass());
		List<String> texts = d.texts();
		assertTrue(texts.toString(), texts.indexOf("Ann") >= 0 && texts.indexOf("Ann") < texts.indexOf("Bea"));

		clickRow("Ann");
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Ann") && d.texts().contains("话题   (2)"));
		d.click("topicsRow").settle(2000);
		assertEquals(GeRenZiLiao_topic_list.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Picnic day") && d.texts().contains("Rainy walk"));
	}

	/** Follow and unfollow from her page; then put her on my black list and report her. */
	@Test
	public void followUnfollowBlacklistAndReportFromHerPage() {
		d.open(new android.content.Intent(d.front(), GeRenZiLiao.class).putExtra("uid", annUid)).settle(2000);
		d.click("followButton").settle(1000);
		assertEquals("关注成功", d.toast());
		assertTrue(PlazaPaths.follows.get(me()).contains(annUid));
		d.click("followButton").settle(1000);
		assertFalse(PlazaPaths.follows.get(me()).contains(annUid));

		d.click("syncButton").settle(1000);
		assertTrue(PlazaPaths.blacklists.get(me()).contains(annUid));
		d.click("loadButton").settle(1000);
		assertEquals("举报成功", d.toast());
	}

	/** My page (我的 tab) shows my name; its search finds users by nickname. */
	@Test
	public void myPageSearchesUsersByNickname() {
		tab("我的");
		assertEquals(WoDe_First_Page.class, d.front().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("mom"));
		d.click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("user_tab").type("search_keyword", "Bea").click("search_button").settle(2000);
		assertEquals(SearchUser.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Bea") && !d.texts().contains("Ann"));
	}

	/** Editing my information from my page saves the new nickname on the server. */
	@Test
	public void myInformationSavesNewNickname() throws Exception {
		tab("我的");
		d.click("wode_first_settings");
		assertEquals(Settings_my_information.class, d.current().getClass());
		d.type("nicknameEdit", "Momo").click("saveButton").settle(1000);
		assertEquals("更新资料成功", d.toast());
		assertEquals("Momo", StandIn.members.get(me()).getString("nickname"));
	}

	/** Changing my password from my page: empty fields and a mismatch are refused, a wrong old
	 * password gets the server's word, the right one changes it. */
	@Test
	public void changePasswordFromMyPage() throws Exception {
		tab("我的");
		d.click("wode_first_password");
		assertEquals(Change_password.class, d.current().getClass());
		d.click("submit_button");
		assertEquals("密码不能为空", d.toast());
		d.type("oldPasswordInput", "secret1").type("newPasswordInput", "newpass1").type("confirmPasswordInput", "other").click("submit_button");
		assertEquals("两次输入的新密码不一致", d.toast());
		d.type("oldPasswordInput", "wrong").type("confirmPasswordInput", "newpass1").click("submit_button").settle(1000);
		assertEquals("原密码错误", d.toast());
		d.type("oldPasswordInput", "secret1").click("submit_button").settle(1000);
		assertEquals("修改成功", d.toast());
		assertEquals(StartPaths.md5("newpass1"), StandIn.members.get(me()).getString("password").toLowerCase());
	}
}
