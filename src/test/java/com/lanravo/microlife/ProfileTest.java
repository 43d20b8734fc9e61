package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		// a new run of the app: its picture loader (kept from an earlier test) caches under this run's storage
		MainTab.imageLoader = null;
		d = new AppDriver();
		d.signIn("mom@example.com", "secret1");
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		standin.GroupsPaths.groups.clear();
		standin.GroupsPaths.members.clear();
		standin.TopicPaths.comments.clear();
		PlazaPaths.bangs.keySet().removeIf(bid -> bid.startsWith("91"));
		PlazaPaths.bangMembers.keySet().removeIf(bid -> bid.startsWith("91"));
		standin.ProfilePaths.bans.clear();
		standin.ProfilePaths.feedback.clear();
		System.clearProperty("standin.location");
	}

	String me() {
		return Login.getUid(d.current());
	}

	/** Taps the main tab bearing the label. */
	void tab(String label) {
		d.clickText(label);
	}

	/** Taps the row of the list in front that shows the text: the row itself where it takes a tap,
	 * else the list's row. */
	void clickRow(String text) {
		View row = rowWith(d.front().getWindow().getDecorView(), text, null);
		if (row == null)
			throw new AssertionError("no row " + text + " in " + d.texts());
		if (row.hasOnClickListeners())
			d.click(row);
		else {
			android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
			d.tapRow(list, list.getPositionForView(row));
		}
	}

	/** From the 附近 tab's 附近的人, opens the page of the mom on the row with the name; waits for her counts. */
	void openHerPage(String name) {
		tab("附近");
		d.click("RL_Group6").until(() -> d.texts().contains(name));
		clickRow(name);
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		d.until(() -> ((TextView) d.view("topicLabel")).getText().toString().startsWith("话题   ("));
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
		d.click("RL_Group6");
		assertEquals(Fu_jin_la_ma.class, d.current().getClass());
		d.until(() -> d.texts().contains("Bea"));
		List<String> texts = d.texts();
		assertTrue(texts.toString(), texts.indexOf("Ann") >= 0 && texts.indexOf("Ann") < texts.indexOf("Bea"));

		clickRow("Ann");
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		d.until(() -> "话题   (2)".equals(((TextView) d.view("topicLabel")).getText().toString()));
		assertTrue(d.texts().toString(), d.texts().contains("Ann") && d.texts().contains("粉丝") && d.texts().contains("私信"));
		d.click("topicsRow").settle(2000);
		assertEquals(GeRenZiLiao_topic_list.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Picnic day") && d.texts().contains("Rainy walk"));

		// her page's other rows open her joined bangs, follows, fans, favourites, diary and a private chat
		Object[][] rows = { { "bangRow", JiaRuDeMamaBang.class }, { "followRow", Guang_zhu_hao_you.class },
				{ "fansRow", Fans.class }, { "favoritesRow", ShouCang.class }, { "diaryLayout", MicroDiaryActivity.class },
				{ "messageButton", SendSecretSmsNew.class } };
		for (Object[] row : rows) {
			d.current().finish();
			d.settle(300);
			assertEquals(GeRenZiLiao.class, d.current().getClass());
			d.click((String) row[0]);
			assertEquals(row[1], d.current().getClass());
		}
	}

	/** Her 加入的帮 list, scrolled to its end, shows each of her 30 bangs once (the next page follows the first). */
	@Test
	public void herJoinedBangsListPagesToItsEnd() throws Exception {
		List<String> hers = new ArrayList<String>(), titles = new ArrayList<String>();
		for (int i = 1; i <= 30; i++) {
			hers.add("Her bang " + i);
			PlazaPaths.addBang("9" + (100 + i), "Her bang " + i, "2", "1", "Shanghai", 31.2, 121.4);
			PlazaPaths.bangMembers.get("9" + (100 + i)).add(annUid);
		}
		openHerPage("Ann");
		d.click("bangRow");
		JiaRuDeMamaBang joined = (JiaRuDeMamaBang) d.current();
		d.until(() -> !joined.loadingLayout.isShown());
		android.widget.AbsListView list = joined.listView;
		// she scrolls to the list's end and flicks on there, until it has loaded all it says she joined
		for (int n = 0; n < 5 && joined.bangList.size() < JiaRuDeMamaBang.bangCount; n++) {
			int[] at = new int[2];
			d.row(list, list.getCount() - 1).getLocationInWindow(at);
			long t = android.os.SystemClock.uptimeMillis();
			for (int i = 0; i <= 4; i++)
				joined.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, i == 0 ? android.view.MotionEvent.ACTION_DOWN
						: i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, at[0] + 50, at[1] - 40 * i, 0));
			d.until(() -> !joined.loadingLayout.isShown());
		}
		for (Object bang : joined.bangList)
			titles.add((String) ((java.util.Map) bang).get("title"));
		assertEquals(hers, titles);
	}

	/** Follow and unfollow from her page; then, from the long press on her avatar, put her on my black
	 * list and report her. Her page holds no control that changes my avatar (its picture panel stayed
	 * shown, and its 从相册选择 changed my own avatar). */
	@Test
	public void followUnfollowBlacklistAndReportFromHerPage() throws Exception {
		openHerPage("Ann");
		assertFalse(AppDriver.drawn(d.view("editPanel")));
		assertFalse(AppDriver.drawn(d.view("pickPhotoButton")));
		d.click("followButton").settle(1000);
		assertEquals("关注成功", d.toast());
		assertTrue(PlazaPaths.follows.get(me()).contains(annUid));
		d.click("followButton").settle(1000);
		assertFalse(PlazaPaths.follows.get(me()).contains(annUid));

		assertTrue(d.longClick(d.view("avatarView")));
		assertFalse(AppDriver.drawn(d.view("pickPhotoButton")));
		assertEquals("加入黑名单", ((TextView) d.view("syncButton")).getText().toString());
		d.click("syncButton").settle(1000);
		assertTrue(PlazaPaths.blacklists.get(me()).contains(annUid));
		assertTrue(d.longClick(d.view("avatarView")));
		d.click("loadButton").settle(1000);
		assertEquals("举报成功", d.toast());

		// moms with a baby of the same age (the one-list screen; nothing in the first commit opens it)
		d.open(new android.content.Intent(d.front(), Fu_jin_la_ma_list.class)).until(() -> d.texts().contains("Bea"));
		d.click(rowWith(d.current().getWindow().getDecorView(), "Bea", null).findViewById(R.id.is_followed)).settle(1000);
		String beaUid = null;
		for (JSONObject m : StandIn.members.values())
			if ("Bea".equals(m.optString("nickname")))
				beaUid = m.getString("uid");
		assertTrue(PlazaPaths.follows.get(me()).contains(beaUid));
	}

	/** My page (我的 tab) shows my name; its search finds users by nickname. */
	@Test
	public void myPageSearchesUsersByNickname() {
		d.clickText("我的");
		assertEquals(WoDe_First_Page.class, d.front().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("mom"));
		d.click("layout_level");
		assertEquals(ViewWeb.class, d.current().getClass());
		assertEquals("http://www.parenting.example/dengji/", d.current().getIntent().getStringExtra("url"));
		d.current().finish();
		d.settle(300).click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("user_tab").type("search_keyword", "Bea").click("search_button").settle(2000);
		assertEquals(SearchUser.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Bea") && !d.texts().contains("Ann"));
	}

	/** The keyboard's Enter key in my page's search opens one result screen. */
	@Test
	public void myPageSearchByEnterKeyOpensOneResultScreen() {
		d.clickText("我的").click("qita_search");
		assertEquals(SearchActivity.class, d.current().getClass());
		d.click("user_tab").type("search_keyword", "Bea");
		d.current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		d.current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
		d.settle(2000);
		assertEquals(SearchUser.class, d.current().getClass());
		assertEquals(1, d.stack.stream().filter(a -> a instanceof SearchUser).count());
	}

	/** Editing my information from my page: the signature comes back from Sig, and the new
	 * nickname and signature are saved on the server. */
	@Test
	public void myInformationSavesNicknameAndSignature() throws Exception {
		d.clickText("我的");
		d.click("wode_first_settings");
		assertEquals(Settings_my_information.class, d.current().getClass());
		d.click("signatureText");
		assertEquals(Sig.class, d.current().getClass());
		d.type("sig", "Twins on the way").click("back");
		assertEquals(Settings_my_information.class, d.current().getClass());
		assertEquals("Twins on the way", ((TextView) d.view("signatureText")).getText().toString());
		d.type("nicknameEdit", "Momo").click("saveButton").settle(1000);
		assertEquals("更新资料成功", d.toast());
		assertEquals("Momo", StandIn.members.get(me()).getString("nickname"));
		assertEquals("Twins on the way", StandIn.members.get(me()).getString("signature"));
	}

	/** On my own page (the 附近 tab's 微日记, then its profile button) the avatar opens the picture panel;
	 * the picked picture is uploaded as my avatar. Then my topics list lets me delete one of mine, and
	 * my page's edit mark shows the new avatar full size and saves it. */
	@Test
	public void changeMyAvatarFromMyProfile() throws Exception {
		tab("附近");
		d.click("RL_Group9");
		assertEquals(MicroDiaryActivity.class, d.current().getClass());
		d.click("btn_profile");
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		d.until(() -> ((TextView) d.view("topicLabel")).getText().toString().startsWith("话题   ("));
		assertFalse(AppDriver.drawn(d.view("pickPhotoButton")));
		d.click("avatarView");
		assertEquals(View.VISIBLE, d.view("editPanel").getVisibility());
		d.click("pickPhotoButton");
		android.content.Intent pick = org.robolectric.Shadows.shadowOf(d.current()).getNextStartedActivityForResult().intent;
		assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());
		// the gallery crops the picture into the file the intent names
		java.io.File out = new java.io.File(((android.net.Uri) pick.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
		out.getParentFile().mkdirs();
		android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(out));
		org.robolectric.Shadows.shadowOf(d.current()).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent());
		d.settle(2000);
		String face = StandIn.members.get(me()).getString("face");
		assertTrue(face, face.contains("/standin/img/"));
		assertEquals(face, Login.getFace(d.current()));

		// my topics: a long press on one of mine offers 删除, which deletes it after the warning
		JSONObject mine = BangPaths.addTopic("7", me(), "Old news", "Stale", "", "");
		BangPaths.addTopic("7", me(), "Fresh news", "New", "", "");
		d.click("topicsRow").settle(2000);
		assertEquals(GeRenZiLiao_topic_list.class, d.current().getClass());
		com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(d.current());
		rowWith(d.current().getWindow().getDecorView(), "Old news", null).createContextMenu(menu);
		assertEquals("删除", menu.getItem(0).getTitle().toString());
		menu.performItemAction(menu.getItem(0), 0);
		d.settle(300).click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE)).settle(2000);
		assertFalse(BangPaths.topics.get("7").contains(mine));
		assertTrue(d.texts().toString(), !d.texts().contains("Old news") && d.texts().contains("Fresh news"));
		// and the last one: the emptied list is laid out again
		menu = new com.android.internal.view.menu.ContextMenuBuilder(d.current());
		rowWith(d.current().getWindow().getDecorView(), "Fresh news", null).createContextMenu(menu);
		menu.performItemAction(menu.getItem(0), 0);
		d.settle(300).click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE)).settle(2000);
		assertFalse(d.texts().toString(), d.texts().contains("Fresh news"));

		// my page's edit mark shows the new picture full size, and saves it
		d.current().finish();
		d.settle(300).click("refreshButtonTop").until(() -> "话题   (0)".equals(((TextView) d.view("topicLabel")).getText().toString()));
		d.click("avatarEditIcon").settle(2000);
		assertEquals(DownloadAndViewImage.class, d.current().getClass());
		d.click("title_save");
		assertTrue(d.toast(), d.toast().startsWith("图片已保存到"));
	}

	/** Her page, refreshed with 刷新, lists each of her topics once. */
	@Test
	public void herPageListsHerTopicsOnceWhenRefreshed() throws Exception {
		openHerPage("Ann");
		android.view.ViewGroup topics = (android.view.ViewGroup) d.view("topicContainer");
		d.until(() -> topics.getChildCount() == 2);
		d.click("refreshButtonTop").until(() -> !d.view("loadingLayout").isShown()).settle(1000);
		assertEquals(2, topics.getChildCount());
	}

	/** Her page opens her replies and her groups; an admin bans her (her page then offers 解封) and
	 * unbans her again. */
	@Test
	public void herRepliesGroupsAndAdminBanUnban() throws Exception {
		JSONObject topic = BangPaths.topics.get("7").get(0);
		List<JSONObject> floors = new ArrayList<JSONObject>();
		for (String c : new String[] { "Nice picnic", "Bring tea" })
			floors.add(new JSONObject().put("id", StandIn.newId()).put("uid", annUid).put("content", c).put("cid", "0")
					.put("dateline", System.currentTimeMillis() / 1000 - floors.size()));
		standin.TopicPaths.comments.put(topic.getString("id"), java.util.Collections.synchronizedList(floors));
		GroupsTest.seedGroupOf(annUid, "Knitting moms", "1");
		GroupsTest.seedGroupOf(annUid, "Stroller club", "1");
		StandIn.members.get(me()).put("role", "5");
		android.preference.PreferenceManager.getDefaultSharedPreferences(d.current()).edit()
				.putString("admin_rights_json", "{\"banuser\":1}").commit();
		Login.setUserRole(d.current(), "5");

		openHerPage("Ann");
		d.click("repliesRow").settle(2000);
		assertEquals(GeRenZiLiao_reply_list.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Nice picnic") && d.texts().contains("Bring tea"));
		d.current().finish();
		d.settle(500).click("groupEntry").settle(2000);
		assertEquals(GeRenZiLiao_group_list.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Knitting moms") && d.texts().contains("Stroller club"));
		d.current().finish();
		d.settle(500);

		assertTrue(d.longClick(d.view("avatarView")));
		assertEquals("封号", ((TextView) d.view("blockLabel")).getText().toString());
		d.click("blockButton");
		assertEquals(Block_user.class, d.current().getClass());
		d.type("notesInput", "spam").click("blockLayout").settle(2000);
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		assertEquals("spam", standin.ProfilePaths.bans.get(annUid).getString("notes"));
		assertEquals("解封", ((TextView) d.view("blockButton")).getText().toString());
		assertTrue(d.longClick(d.view("avatarView")));
		d.click("blockButton");
		assertEquals(Unblock_user.class, d.current().getClass());
		d.click("unblockLayout").settle(2000);
		assertEquals(GeRenZiLiao.class, d.current().getClass());
		assertFalse(standin.ProfilePaths.bans.containsKey(annUid));
		assertEquals("封号", ((TextView) d.view("blockButton")).getText().toString());
	}

	/** Changing my password from my page: empty fields and a mismatch are refused, a wrong old
	 * password gets the server's word, the right one changes it. */
	@Test
	public void changePasswordFromMyPage() throws Exception {
		d.clickText("我的");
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

	/** Offline, a password change says so and takes its loading cover away, so she can try again. */
	@Test
	public void changePasswordOfflineLeavesTheFormUsable() throws Exception {
		d.clickText("我的");
		d.click("wode_first_password");
		org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) d.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		d.type("oldPasswordInput", "secret1").type("newPasswordInput", "newpass1").type("confirmPasswordInput", "newpass1")
				.click("submit_button").settle(1000);
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("网络不可用"));
		assertEquals(View.GONE, d.view("loadingLayout").getVisibility());
	}

	/** Draws a pattern through the cells (row * 3 + column) on the lock view. */
	void draw(String idName, int... cells) {
		View v = d.view(idName);
		float size = Math.min(v.getWidth(), v.getHeight()) / 3f;
		long t = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			float x = (v.getWidth() - size * 3) / 2 + size * (cells[i] % 3 + 0.5f);
			float y = (v.getHeight() - size * 3) / 2 + size * (cells[i] / 3 + 0.5f);
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
					: i == cells.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
		}
		d.settle(300);
	}

	/** The 我的 tab's 更多 button opens More; its 系统设置 row opens Settings. */
	void openSettings() {
		d.clickText("我的");
		d.clickText("更多");
		assertEquals(More.class, d.current().getClass());
		d.clickText("系统设置");
		assertEquals(Settings.class, d.current().getClass());
	}

	/** The app started anew (its stored data kept), as a user starts it again. */
	void restart() {
		d.stack.forEach(a -> a.finish());
		d.settle(200);
		d.stack.clear();
		d.launch();
	}

	/** Settings' privacy: a gesture password is drawn (too short refused), repeated and turned on;
	 * the next start asks for it: a wrong one is refused, the right one reaches the main tabs; at the
	 * start after that, three wrong ones turn the lock off and send me to sign in. */
	@Test
	public void settingsPrivacyGestureLock() throws Exception {
		openSettings();
		d.clickText("隐私设置");
		assertEquals(Private.class, d.current().getClass());
		d.click("private_create_password_row");
		assertEquals(SetPasswordActivity.class, d.current().getClass());
		draw("lockPatternView1", 0, 1, 2);
		assertEquals("至少连接4个点,请重试", ((TextView) d.view("hintTextView")).getText().toString());
		assertFalse(d.view("head_btnright").isEnabled());
		draw("lockPatternView1", 0, 1, 2, 5, 8);
		d.click("head_btnright");
		assertEquals(RepeatPasswordActivity.class, d.current().getClass());
		draw("login_pattern_lock", 0, 1, 2, 5);
		assertFalse(d.view("confirm_button").isEnabled());
		draw("login_pattern_lock", 0, 1, 2, 5, 8);
		d.click("confirm_button");
		assertEquals(Private.class, d.current().getClass());
		assertEquals("开", ((TextView) d.view("privacy_gesture_switch_status")).getText().toString());
		android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(d.current());
		assertTrue(prefs.getBoolean("IsProtectLockOn", false));

		restart();
		d.until(ConfirmPasswordActivity.class);
		assertTrue(d.texts().toString(), d.texts().contains("请输入手势密码"));
		draw("CpLockPattern", 0, 3, 6, 7);
		assertEquals("手势密码错误，还有2次机会", ((TextView) d.view("CpTopText")).getText().toString());
		assertEquals(ConfirmPasswordActivity.class, d.current().getClass());
		draw("CpLockPattern", 0, 1, 2, 5, 8);
		d.until(MainTab.class);
		assertEquals(MainTab.class, d.current().getClass());
		assertEquals(1, d.stack.size());

		restart();
		d.until(ConfirmPasswordActivity.class);
		draw("CpLockPattern", 0, 3, 6, 7);
		draw("CpLockPattern", 0, 3, 6, 7);
		draw("CpLockPattern", 0, 3, 6, 7);
		d.until(Login.class);
		assertEquals(Login.class, d.current().getClass());
		assertEquals(1, d.stack.size());
		assertFalse(prefs.getBoolean("IsProtectLockOn", true));
	}

	/** Privacy's black list lists the members I blocked; one is taken off it there, then found
	 * again through its search and put back. */
	@Test
	public void blackListChangeAndSearch() throws Exception {
		String beaUid = null;
		for (JSONObject m : StandIn.members.values())
			if ("Bea".equals(m.optString("nickname")))
				beaUid = m.getString("uid");
		java.util.Set<String> black = java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<String, Boolean>());
		black.add(annUid);
		black.add(beaUid);
		PlazaPaths.blacklists.put(me(), black);
		openSettings();
		d.clickText("隐私设置");
		d.clickText("黑名单").settle(1500);
		assertEquals(Black_list.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Ann") && d.texts().contains("Bea"));
		View annRow = rowWith(d.current().getWindow().getDecorView(), "Ann", null);
		d.click(annRow.findViewById(R.id.cancel_black_list_btn)).settle(500);
		assertFalse(PlazaPaths.blacklists.get(me()).contains(annUid));
		assertTrue(d.texts().toString(), !d.texts().contains("Ann") && d.texts().contains("Bea"));

		d.click("searchBlack_Box");
		assertEquals(SearchBlack.class, d.current().getClass());
		d.type("search_edittext", "Ann").click("search_btn").settle(1500);
		assertEquals(SearchBlackUser.class, d.current().getClass());
		assertTrue(d.texts().toString(), d.texts().contains("Ann") && !d.texts().contains("Bea"));
		View found = rowWith(d.current().getWindow().getDecorView(), "Ann", null);
		d.click(found.findViewById(R.id.join_black_list_btn));
		assertTrue(PlazaPaths.blacklists.get(me()).contains(annUid));
		assertEquals(View.VISIBLE, found.findViewById(R.id.cancel_black_list_btn).getVisibility());
	}

	/** From More's settings: feedback (an empty one is not sent), about, half-size pictures, night
	 * mode, clearing the picture cache (Ann's avatar, loaded by the nearby moms' list, counts in the
	 * size it shows until then); then More's logout ends my session and brings back Login. */
	@Test
	public void settingsFeedbackAboutHalfSizeAndLogout() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(new java.util.Random(7).ints(160 * 160).toArray(), 160, 160,
				android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
		StandIn.members.get(annUid).put("face", StandIn.storeImage(png.toByteArray()));
		tab("附近");
		d.click("RL_Group6").until(() -> d.texts().contains("Ann")
				&& !rowWith(d.front().getWindow().getDecorView(), "Ann", null).findViewById(R.id.avatar_loading).isShown());
		d.current().finish();
		d.settle(300);
		d.clickText("我的");
		d.clickText("更多");
		assertTrue(d.texts().toString(), d.texts().contains("mom"));
		d.clickText("系统设置");
		String size = ((TextView) d.view("cache_size")).getText().toString();
		assertFalse(size, "0M".equals(size));
		d.click("setting_my_feedback");
		assertEquals(Feedback.class, d.current().getClass());
		d.click("submit_button");
		assertEquals(Feedback.class, d.current().getClass());
		assertTrue(standin.ProfilePaths.feedback.isEmpty());
		d.type("feedback_body", "Please add a dark theme").click("submit_button").settle(1000);
		assertEquals("您的意见我们已收到，将会尽快处理!", d.toast());
		assertEquals("Please add a dark theme", standin.ProfilePaths.feedback.get(0).getString("message"));
		assertEquals(Settings.class, d.current().getClass());
		d.click("setting_my_about");
		assertEquals(About.class, d.current().getClass());
		d.clickText("返回");
		d.click("setting_my_half_size");
		d.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		d.settle(300);
		assertEquals("是", ((TextView) d.view("halfsize_text")).getText().toString());
		assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(d.current()).getBoolean("isHalfSizePic", false));
		d.click("setting_night_mode").click("mode_on_button");
		assertEquals("开", ((TextView) d.view("night_mode_text")).getText().toString());
		assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(d.current()).getBoolean("push_night_mode", false));
		d.click("setting_my_clear_cache");
		d.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		d.until(() -> !d.view("progress_dialog").isShown());
		assertFalse(d.texts().toString(), d.texts().contains("加载中..."));
		d.click("toolbar_close_button");
		assertEquals(More.class, d.current().getClass());
		d.clickText("系统设置");
		assertEquals("0M", ((TextView) d.view("cache_size")).getText().toString());
		d.click("toolbar_close_button");
		d.click("logoutButton");
		d.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		assertTrue(Login.getCookieStore(d.current()).getCookies().isEmpty());
		assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(d.current()).getBoolean("isNeedAutoLogin", true));
		assertEquals(Login.class, d.current().getClass());
		assertEquals(1, d.stack.size());
	}
}
