package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.ChatPaths;
import standin.StandIn;

/** Private messages: the one-to-one chat with another member over the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		System.clearProperty("standin.location");
		StandIn.stop();
		StandIn.reset();
	}

	/** The other member, on a chat client of her own, writes to me in our private room. */
	void otherWrites(String uid, String to, String text) throws Exception {
		otherWrites(uid, to, "2", text);
	}

	void otherWrites(String uid, String to, String type, String text) throws Exception {
		otherSends(uid, to, type, "100", text, "");
	}

	void otherSends(String uid, String to, String type, String mtype, String text, String ctt) throws Exception {
		final com.c.a.a.a.j[] client = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(SendSecretSmsNew.CHAT_SERVER + "?uid=" + uid, (e, c) -> client[0] = c);
		for (int i = 0; i < 50 && client[0] == null; i++)
			d.settle(50);
		assertNotNull("the other member's client connected", client[0]);
		JSONObject data = new JSONObject().put("mtype", mtype).put("text", text).put("ctt", ctt).put("uid", uid)
				.put("uname", "dad").put("face", "").put("cid", "c" + System.nanoTime()).put("gid", to);
		client[0].a("pub", new JSONArray().put(new JSONObject().put("gid", to).put("type", type).put("data", data)));
		d.settle(1500);
		client[0].b();
	}

	/** Signs in and waits until MainTab is in front (a loaded machine may take longer). */
	void signIn(String email, String password) throws Exception {
		d.signIn(email, password);
	}

	/** Signs in through Login as a member the server already has (one who was written to while away). */
	void signInAs(String email, String password) {
		android.preference.PreferenceManager.getDefaultSharedPreferences(d.app).edit().putBoolean("load_isfrist", true)
				.putBoolean("isFirstStart", false).putBoolean("tourist_binding", true).commit();
		d.launch().until(() -> d.current() instanceof Login);
		d.type("input_account", email).type("input_password", password).click("login_button");
		d.until(MainTab.class);
	}

	/** The message centre, as the 关注 tab opens it, once its conversations are listed. */
	GuanZhu_First_Page centre(String row) {
		d.clickText("关注");
		GuanZhu_First_Page centre = (GuanZhu_First_Page) d.front();
		d.until(() -> rows(centre.msgBoardList).contains(row));
		return centre;
	}

	/** The texts of all the list's rows, as the user sees them scrolling through it (each row brought to the top). */
	List<String> rows(android.widget.AbsListView list) {
		List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			list.setSelection(i);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			View row = shownRow(list, i);
			if (row != null)
				AppDriver.collect(row, out);
		}
		return out;
	}

	/** The row the list shows at this position, scrolled into sight; null when it has no size (a header). */
	View shownRow(android.widget.AbsListView list, int position) {
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		return row != null && AppDriver.drawn(row) ? row : null;
	}

	/** The shown row of the list bearing this text, scrolled into sight. */
	View row(android.widget.AbsListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			View row = shownRow(list, i);
			List<String> t = new java.util.ArrayList<String>();
			if (row != null)
				AppDriver.collect(row, t);
			if (t.contains(text))
				return d.reach(row);
		}
		throw new AssertionError("no row " + text + " in " + rows(list));
	}

	/** The part of the view that takes a long press. */
	static View pressable(View v) {
		if (v.isLongClickable() && v.hasOnLongClickListeners())
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View p = pressable(((android.view.ViewGroup) v).getChildAt(i));
				if (p != null && AppDriver.drawn(p))
					return p;
			}
		return null;
	}

	static String msgid(List<JSONObject> msgs, String text) {
		for (JSONObject m : msgs)
			if (text.equals(m.optString("text")))
				return m.optString("msgid");
		return null;
	}

	/** Long-presses the row showing this text and taps a button of the popup that opens. */
	void popup(android.widget.AbsListView list, String text, int buttonId) {
		assertTrue(d.longClick(pressable(row(list, text))));
		List<View> windows = d.windows();
		d.click(windows.get(windows.size() - 1).findViewById(buttonId));
	}

	static boolean longPress(View v) {
		if (v.isLongClickable() && v.hasOnLongClickListeners())
			return v.performLongClick();
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				if (longPress(((android.view.ViewGroup) v).getChildAt(i)))
					return true;
		return false;
	}

	static boolean hasText(List<JSONObject> msgs, String uid, String text) {
		for (JSONObject m : msgs)
			if (text.equals(m.optString("text")) && uid.equals(m.optString("uid")))
				return true;
		return false;
	}

	@Test
	public void privateChatCarriesTextBothWaysAndClears() throws Exception {
		String other = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String third = standin.StartPaths.newMember("aunt@example.com", standin.StartPaths.md5("secret3"), "aunt").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		// he wrote to her while she was away: she opens his conversation from the message centre
		otherWrites(other, me, "你好");
		signInAs("mom@example.com", "secret1");
		GuanZhu_First_Page centre = centre("dad");
		d.click(row(centre.msgBoardList, "dad"));
		d.until(() -> d.current() instanceof SendSecretSmsNew).settle(1000);
		SendSecretSmsNew chat = (SendSecretSmsNew) d.current();
		assertTrue(d.texts().contains("dad"));
		// nothing typed: no send button, the picture button instead
		assertEquals(View.INVISIBLE, d.view("sss_send").getVisibility());
		assertEquals(View.VISIBLE, d.view("sss_extra").getVisibility());

		d.type("sss_input", "在吗").click("sss_send");
		d.type("sss_input", "ef0002ef 晚安").click("sss_send");
		d.settle(1500);
		assertTrue(hasText(ChatPaths.messages("2", other), me, "在吗"));
		assertTrue(hasText(ChatPaths.messages("2", other), me, "ef0002ef 晚安"));
		assertEquals("", chat.inputEdit.getText().toString());

		otherWrites(other, me, "在的");
		otherWrites(third, me, "别人的话");
		List<String> seen = rows(chat.listView);
		assertTrue(seen.toString(), seen.contains("在吗"));
		assertTrue(seen.toString(), seen.contains("在的"));
		assertTrue(seen.toString(), !seen.contains("别人的话"));
		// her text shows no place button (位置 belongs to a place message's card)
		assertTrue(seen.toString(), !seen.contains("位置"));

		// the popup of a row: report her message, delete mine
		popup(chat.listView, "在的", 2131232103);
		JSONObject report = null;
		for (JSONObject r : new java.util.ArrayList<JSONObject>(standin.TopicPaths.reports))
			if (me.equals(r.optString("uid")))
				report = r;
		assertNotNull(report);
		assertEquals(other, report.getString("gid"));
		assertEquals(msgid(ChatPaths.messages("2", me), "在的"), report.getString("msgid"));
		popup(chat.listView, "在吗", 2131230964);
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(!hasText(ChatPaths.messages("2", other), me, "在吗"));
		assertTrue(!rows(chat.listView).contains("在吗"));

		d.click("sss_clear");
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.settle(500);
		assertTrue(ChatPaths.cleared.containsKey(me + "/2:" + other));
		assertTrue(rows(chat.listView).toString(), rows(chat.listView).isEmpty());
		assertEquals(0, new com.lanravo.db.chat.SecretChatMsgDao(chat).getRecentMessages(me, 10, other).size());
	}

	@Test
	public void reportingHisMessageNamesHim() throws Exception {
		String other = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		otherWrites(other, me, "在的");
		signInAs("mom@example.com", "secret1");
		d.click(row(centre("dad").msgBoardList, "dad"));
		d.until(() -> d.current() instanceof SendSecretSmsNew);
		d.until(() -> rows(((SendSecretSmsNew) d.current()).listView).contains("在的"));
		popup(((SendSecretSmsNew) d.current()).listView, "在的", 2131232103);
		JSONObject report = null;
		for (JSONObject r : new java.util.ArrayList<JSONObject>(standin.TopicPaths.reports))
			if (me.equals(r.optString("uid")))
				report = r;
		assertNotNull(report);
		// the report names the member who wrote the message
		assertEquals(other, report.getString("reported"));
	}

	@Test
	public void hisPlaceCardShowsThePlaceAndOpensIt() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		otherWrites(dad, me, "你好");
		signInAs("mom@example.com", "secret1");
		d.click(row(centre("dad").msgBoardList, "dad"));
		d.until(() -> d.current() instanceof SendSecretSmsNew).settle(1000);
		otherSends(dad, me, "2", "104", "", new JSONObject().put("address", "人民路1号").put("la", "31.2").put("lo", "121.4")
				.put("type", "1").put("title", "人民公园").toString());
		// his place card: the 位置 button bears the place's name, and a tap shows the place
		d.click(row(((SendSecretSmsNew) d.current()).listView, "人民公园").findViewById(R.id.bt_me_place));
		GroupChatPlaceShow place = (GroupChatPlaceShow) d.until(GroupChatPlaceShow.class).current();
		assertTrue(d.texts().toString(), d.texts().contains("人民公园"));
		assertEquals("31.2", place.getIntent().getStringExtra("lat"));
		assertEquals("121.4", place.getIntent().getStringExtra("lon"));
	}

	/** Leaves the screen in front as the back key does: it finishes and is destroyed, the one below resumes. */
	void leave() {
		Activity top = d.current();
		org.robolectric.android.controller.ActivityController<?> c = d.controllers.get(top);
		c.pause();
		top.finish();
		c.stop().destroy();
		d.settle(600);
	}

	/** Picks a picture from the gallery in the open chat (sss_extra, then the gallery's answer). */
	void fromGallery(SendSecretSmsNew chat, byte[] jpeg) throws Exception {
		java.io.File photo = new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/baby.jpg");
		photo.getParentFile().mkdirs();
		java.nio.file.Files.write(photo.toPath(), jpeg);
		d.click("sss_extra");
		org.robolectric.Shadows.shadowOf(chat).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.fromFile(photo)));
	}

	/** The unread count of uid's conversation with peer on the server's board; null when the board has none. */
	static String boardUnread(String uid, String peer) {
		try {
			for (JSONObject r : standin.MessagesPaths.board(uid))
				if ("pmsg".equals(r.optString("type")) && peer.equals(r.optString("uid")))
					return r.optString("unread");
			return null;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void messageCentreListsConversationsAndOpensThem() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		dadsGroupWith(dad, me);
		otherWrites(dad, me, "私信你");
		otherWrites(dad, "g1", "1", "群里说");

		// her unread private message waits on the server: on entry MainTab's 关注 badge counts it
		signInAs("mom@example.com", "secret1");
		MainTab tab = (MainTab) d.current();
		android.widget.TextView badge = (android.widget.TextView) tab.findViewById(R.id.unread_btn);
		d.until(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("1", badge.getText().toString());
		GuanZhu_First_Page centre = centre("备孕群");
		List<String> seen = rows(centre.msgBoardList);
		assertTrue(seen.toString(), seen.contains("dad"));
		// the group's row counts its members in brackets
		assertTrue(seen.toString(), seen.contains("(2)"));
		// the chosen sub-tab's highlight carries its word
		assertEquals("私信", ((android.widget.TextView) centre.indicatorContainer.findViewWithTag("move")).getText().toString());
		// dad's row counts his unread message, and so does the 私信 sub-tab once another is chosen
		android.widget.TextView unread = (android.widget.TextView) row(centre.msgBoardList, "dad").findViewById(R.id.unread);
		assertTrue(unread.getVisibility() == View.VISIBLE && "1".equals(unread.getText().toString()));
		d.click(centre.tabText2);
		List<String> tab1 = new java.util.ArrayList<String>();
		d.until(() -> {
			tab1.clear();
			AppDriver.collect(centre.tabLayout1, tab1);
			return tab1.contains("1");
		});
		assertTrue(tab1.toString(), tab1.contains("1"));
		assertEquals("1", badge.getText().toString());
		// opening it and coming back marks it read on the server
		d.click(centre.tabText1);
		d.until(() -> rows(centre.msgBoardList).contains("dad"));
		d.click(row(centre.msgBoardList, "dad"));
		d.until(() -> d.current() instanceof SendSecretSmsNew);
		assertEquals(dad, ((SendSecretSmsNew) d.current()).groupId);
		leave();
		d.until(() -> "0".equals(boardUnread(me, dad))).settle(500);
		seen = rows(centre.msgBoardList);
		assertTrue(seen.toString(), seen.indexOf("dad") == seen.lastIndexOf("dad") && seen.contains("备孕群"));
		assertEquals(View.GONE, row(centre.msgBoardList, "dad").findViewById(R.id.unread).getVisibility());

		d.click(row(centre.msgBoardList, "备孕群"));
		d.until(() -> d.current() instanceof GroupChatActivity);
		GroupChatActivity room = (GroupChatActivity) d.current();
		assertEquals("g1", room.groupId);
		leave();

		// dad follows me (a notification, counted unread) and I him; he posts a topic, and a private
		// message is counted. The friends' activity tab, whose listing fetches the unread counts again:
		// MainTab's 关注 tab shows both, the notifications and conversations tabs one each
		standin.PlazaPaths.follows.computeIfAbsent(dad, k -> new java.util.HashSet<String>()).add(me);
		standin.MainTabPaths.addUnread(me, "notify_count");
		otherWrites(dad, me, "在忙吗");
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);
		standin.BangPaths.addTopic("1", dad, "今天产检", "顺利", null, "");
		d.click(centre.tabText3);
		d.until(() -> rows(centre.notifyList).contains("顺利") && "2".equals(badge.getText().toString()));
		seen = rows(centre.notifyList);
		assertTrue(seen.toString(), seen.contains("顺利") && centre.notifyList.getVisibility() == View.VISIBLE);
		assertEquals("2", badge.getText().toString());
		List<String> tab2 = new java.util.ArrayList<String>();
		tab1.clear();
		AppDriver.collect(centre.tabLayout1, tab1);
		AppDriver.collect(centre.tabLayout2, tab2);
		assertTrue(tab1 + " " + tab2, tab1.contains("1") && tab2.contains("1"));
		// the notifications tab: listing them clears their count
		d.click(centre.tabText2);
		d.until(() -> rows(centre.doingList).contains("dad") && "1".equals(badge.getText().toString()));
		seen = rows(centre.doingList);
		assertTrue(seen.toString(), seen.contains("dad") && centre.doingList.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
		// its row opens the followed member's profile; a long press deletes it
		d.click(row(centre.doingList, "dad"));
		d.until(() -> d.current() instanceof GeRenZiLiao);
		assertEquals(me, ((GeRenZiLiao) d.current()).getIntent().getStringExtra("uid"));
		leave();
		com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(centre);
		row(centre.doingList, "dad").createContextMenu(menu);
		((com.android.internal.view.menu.MenuItemImpl) menu.getItem(0)).invoke();
		d.settle(300).click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> "删除成功".equals(d.toast())).settle(300);
		assertTrue(standin.MessagesPaths.notifications(me).isEmpty());
		assertEquals(0, centre.msgAdapter.getCount());

		// back on the conversations: a swipe on dad's row shows its delete button
		d.click(centre.tabText1);
		d.until(() -> rows(centre.msgBoardList).contains("dad"));
		View dadRow = row(centre.msgBoardList, "dad");
		long t = android.os.SystemClock.uptimeMillis();
		dadRow.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 10, 0));
		dadRow.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_MOVE, 120, 10, 0));
		assertEquals(View.VISIBLE, dadRow.findViewById(R.id.buttonlayout).getVisibility());
		d.click(dadRow.findViewById(R.id.delete));
		seen = rows(centre.msgBoardList);
		assertTrue(seen.toString(), !seen.contains("dad") && seen.contains("备孕群"));
		assertEquals(null, boardUnread(me, dad));
	}

	/** Dad's group g1 备孕群, with me as a member. */
	static void dadsGroupWith(String dad, String me) throws Exception {
		standin.GroupsPaths.groups.put("g1", new JSONObject().put("gid", "g1").put("uid", dad).put("title", "备孕群").put("icon", "")
				.put("introduction", "").put("level", "1").put("visible", "1").put("tagid", "101").put("bid", "")
				.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)));
		java.util.Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		m.put(dad, "2");
		m.put(me, "0");
		standin.GroupsPaths.members.put("g1", m);
	}

	/** Swipes across the row, as a finger moving left. */
	static void swipe(View row) {
		long t = android.os.SystemClock.uptimeMillis();
		row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 10, 0));
		row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_MOVE, 120, 10, 0));
		row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, 120, 10, 0));
	}

	@Test
	public void aSecondSwipeClosesTheRowsMenuAndShowsTheRowAgain() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		otherWrites(dad, me, "你好");
		signInAs("mom@example.com", "secret1");
		View dadRow = row(centre("dad").msgBoardList, "dad");
		swipe(dadRow);
		d.settle(1000);
		assertEquals(View.VISIBLE, dadRow.findViewById(R.id.buttonlayout).getVisibility());
		swipe(dadRow);
		d.settle(1000);
		assertEquals(View.INVISIBLE, dadRow.findViewById(R.id.buttonlayout).getVisibility());
		assertEquals(View.VISIBLE, dadRow.findViewById(R.id.contentlayout).getVisibility());
	}

	@Test
	public void tappingAGroupRowWithItsMenuOpenClosesTheMenuAndShowsTheRowAgain() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		dadsGroupWith(dad, me);
		otherWrites(dad, "g1", "1", "群里说");
		signInAs("mom@example.com", "secret1");
		View groupRow = row(centre("备孕群").msgBoardList, "备孕群");
		swipe(groupRow);
		d.settle(1000);
		assertEquals(View.VISIBLE, groupRow.findViewById(R.id.buttonlayout).getVisibility());
		d.click(groupRow).settle(1000);
		assertEquals(View.INVISIBLE, groupRow.findViewById(R.id.buttonlayout).getVisibility());
		assertEquals(View.VISIBLE, groupRow.findViewById(R.id.contentlayout).getVisibility());
	}

	@Test
	public void fansAndFollowsListAndARemarkNameSticks() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String aunt = standin.StartPaths.newMember("aunt@example.com", standin.StartPaths.md5("secret3"), "aunt").getString("uid");
		signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		standin.PlazaPaths.follows.computeIfAbsent(dad, k -> new java.util.HashSet<String>()).add(me);
		standin.PlazaPaths.follows.computeIfAbsent(aunt, k -> new java.util.HashSet<String>()).add(me);
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);

		// my page (附近 → 微日记 → its profile button): its 粉丝 row, then its 关注 row
		d.clickText("附近");
		d.click("RL_Group9").click("btn_profile");
		d.click("fansRow");
		Fans fans = (Fans) d.current();
		d.until(() -> rows(fans.listView).contains("aunt"));
		List<String> seen = rows(fans.listView);
		assertTrue(seen.toString(), seen.contains("dad") && seen.contains("aunt"));
		leave();

		d.click("followRow");
		Guang_zhu_hao_you follows = (Guang_zhu_hao_you) d.current();
		d.until(() -> rows(follows.listView).contains("dad"));
		seen = rows(follows.listView);
		assertTrue(seen.toString(), seen.contains("dad") && !seen.contains("aunt"));
		assertTrue(d.longClick(pressable(row(follows.listView, "dad"))));
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.EditText) d.reach(dialog.findViewById(2131230900))).setText("孩子他爸");
		d.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> rows(follows.listView).contains("孩子他爸"));
		assertEquals("孩子他爸", standin.MessagesPaths.remarks.get(me).get(dad));
		assertTrue(rows(follows.listView).toString(), rows(follows.listView).contains("孩子他爸"));
	}

	@Test
	public void privacyKeepsTheDiaryPrivateOrPublic() throws Exception {
		signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		d.current().getSharedPreferences("configure", 0).edit().putString("Password", "1234").commit();
		// 我的 → 更多 → 系统设置 → 隐私设置
		d.clickText("我的");
		d.clickText("更多");
		d.clickText("系统设置");
		d.clickText("隐私设置");
		assertEquals(Private.class, d.current().getClass());
		// each row's label reads the choice the server took, whatever the row read before
		String[][] rows = { { "private_photo_setting", "isphoto" }, { "private_reply_setting", "comment_visible" } };
		for (String[] row : rows)
			for (String[] choice : new String[][] { { "不公开", "0" }, { "公开", "1" } }) {
				d.click(row[0]);
				android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				int which = "公开".equals(choice[0]) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
				assertEquals(choice[0], dialog.getButton(which).getText().toString());
				d.click(dialog.getButton(which));
				d.until(() -> choice[1].equals(StandIn.member(me).optString(row[1])) && !d.view("private_loading_layout").isShown());
				assertEquals(choice[1], StandIn.member(me).optString(row[1]));
				assertEquals(choice[0], ((android.widget.TextView) d.view(row[0] + "_status")).getText().toString());
			}
		// not shown nearby, then no reminders: each switch keeps its own value
		d.click("private_near_show_button");
		d.until(() -> "0".equals(StandIn.member(me).optString("nearshow"))).settle(500);
		assertEquals("0", Login.getNearShow(d.current()));
		assertEquals("1", Login.getIsRemind(d.current()));
		d.click("private_remind_button");
		d.until(() -> "0".equals(StandIn.member(me).optString("isremind"))).settle(500);
		assertEquals("0", Login.getIsRemind(d.current()));
		// with a gesture password set, its lock switches on
		d.click("privacy_gesture_switch");
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("开", ((android.widget.TextView) d.view("privacy_gesture_switch_status")).getText().toString());
		assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(d.current()).getBoolean("IsProtectLockOn", false));
	}

	@Test
	public void bangMembersByJoinOrderThenByDistance() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").put("w", "31.3").put("j", "121.6")
				.getString("uid");
		String aunt = standin.StartPaths.newMember("aunt@example.com", standin.StartPaths.md5("secret3"), "aunt").put("w", "31.2305")
				.put("j", "121.4705").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		standin.PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		for (String u : new String[] { dad, aunt, me })
			standin.PlazaPaths.bangMembers.get("7").add(u);
		// 24 more, m01 some 0.6 km off to m24 some 13 km: two pages of 25 either way
		for (int i = 1; i <= 24; i++)
			standin.PlazaPaths.bangMembers.get("7").add(standin.StartPaths.newMember("m" + i + "@example.com", "x", String.format("m%02d", i))
					.put("w", String.valueOf(31.23 + 0.005 * i)).put("j", "121.47").getString("uid"));
		// the 我的帮 tab's row of the bang, then the bang's members button
		signInAs("mom@example.com", "secret1");
		d.until(() -> d.texts().contains("Spring bang")).clickText("Spring bang");
		d.until(Bang.class).click("memberLayout");
		d.until(() -> d.current() instanceof Member && ((Member) d.current()).memberList.size() == 25);
		Member list = (Member) d.current();
		List<String> seen = rows(list.pullList);
		// join order: dad, aunt, me, m01...; the next page at the footer's button
		assertTrue(seen.toString(), seen.indexOf("dad") >= 0 && seen.indexOf("dad") < seen.indexOf("aunt") && seen.indexOf("aunt") < seen.indexOf("mom")
				&& seen.contains("m22") && !seen.contains("m23"));
		d.click(list.footerView.findViewById(R.id.bang_load_more_btn));
		d.until(() -> list.memberList.size() == 27);
		seen = rows(list.pullList);
		assertTrue(seen.toString(), seen.indexOf("m22") < seen.indexOf("m23") && seen.indexOf("m23") < seen.indexOf("m24"));
		// by distance: the phone locates, then nearest first (aunt some 70 m off, dad some 15 km; my place is unknown)
		System.setProperty("standin.location", "31.23,121.47");
		d.click("top_refresh");
		d.until(() -> list.memberItemAdapter != null && list.memberList.size() == 25);
		seen = rows(list.pullList);
		assertTrue(seen.toString(), seen.indexOf("aunt") >= 0 && seen.indexOf("aunt") < seen.indexOf("m01") && seen.indexOf("m01") < seen.indexOf("m24")
				&& seen.contains("<100m") && !seen.contains("dad") && !seen.contains("mom"));
		d.click(list.footerView.findViewById(R.id.bang_load_more_btn));
		d.until(() -> list.memberList.size() == 26);
		seen = rows(list.pullList);
		assertTrue(seen.toString(), seen.indexOf("m24") < seen.indexOf("dad") && seen.indexOf("<100m") < seen.indexOf("15km"));
		// and back to join order
		d.click("top_refresh");
		d.until(() -> list.memberList.size() == 25 && !((java.util.Map) list.memberList.get(0)).containsKey("distance"));
		seen = rows(list.pullList);
		assertTrue(seen.toString(), seen.indexOf("dad") < seen.indexOf("aunt") && !seen.contains("15km") && !seen.contains("m23"));
	}

	@Test
	public void aBangMemberUnderOneKilometreAwayShowsHerDistanceInMetres() throws Exception {
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		// some 556 m north of the phone
		String near = standin.StartPaths.newMember("near@example.com", "x", "near").put("w", "31.235").put("j", "121.47").getString("uid");
		standin.PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		standin.PlazaPaths.bangMembers.get("7").add(me);
		standin.PlazaPaths.bangMembers.get("7").add(near);
		signInAs("mom@example.com", "secret1");
		d.until(() -> d.texts().contains("Spring bang")).clickText("Spring bang");
		d.until(Bang.class).click("memberLayout");
		d.until(() -> d.current() instanceof Member && ((Member) d.current()).memberList.size() == 2);
		Member list = (Member) d.current();
		// by distance, once the phone locates (my place is unknown, so I am left out)
		System.setProperty("standin.location", "31.23,121.47");
		d.click("top_refresh");
		d.until(() -> list.memberItemAdapter != null && list.memberList.size() == 1);
		List<String> seen = rows(list.pullList);
		assertTrue(seen.toString(), seen.contains("near") && seen.contains("556m"));
	}

	/** Holds the voice button down for this long, then lets go on it. */
	void holdVoice(long millis) {
		View b = d.reach(d.view("sss_voice"));
		long t = android.os.SystemClock.uptimeMillis();
		b.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		d.settle(millis);
		// the microphone's sound, which Robolectric's recorder does not write
		java.io.File[] clips = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice").listFiles();
		for (int i = 0; clips != null && i < clips.length; i++)
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(clips[i], true)) {
				out.write("#!AMR\n".getBytes());
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
		b.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + millis, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		d.settle(2000);
	}

	/** His client, listening in our private room: what reaches it is added to heard. */
	com.c.a.a.a.j listen(String uid, String peer, List<JSONObject> heard) throws Exception {
		final com.c.a.a.a.j[] client = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(SendSecretSmsNew.CHAT_SERVER + "?uid=" + uid, (e, c) -> client[0] = c);
		d.until(() -> client[0] != null);
		client[0].b("news", (event, args) -> heard.add(args.optJSONObject(0)));
		client[0].a("sub", new JSONArray().put(new JSONObject().put("gid", peer).put("type", "2")));
		return client[0];
	}


	/** A finger's tap on the middle of the view: the window hands it to what lies under it. */
	void tap(View v) {
		int[] at = new int[2];
		d.reach(v).getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		d.settle();
	}

	/** The picture or voice icon of the first of his rows (each brought to the top, as a user scrolls) that passes the test. */
	View hisView(android.widget.AbsListView list, java.util.function.Predicate<View> which) {
		for (int i = 0; i < list.getCount(); i++) {
			list.setSelection(i);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			View row = shownRow(list, i);
			View v = row == null ? null : row.findViewById(R.id.iv_other);
			if (v != null && AppDriver.drawn(v) && which.test(row))
				return v;
		}
		throw new AssertionError("no such row in " + rows(list));
	}

	@Test
	public void voiceHeldPastSixtySecondsStopsAtTheLimit() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);
		signInAs("mom@example.com", "secret1");
		d.open(new Intent(d.current(), SendSecretSmsNew.class).putExtra("uid", dad).putExtra("nickname", "dad"))
				.settle(1500);
		android.widget.TextView b = (android.widget.TextView) d.reach(d.view("sss_voice"));
		long t = android.os.SystemClock.uptimeMillis(), start = System.currentTimeMillis();
		b.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		d.settle(500);
		// the microphone's sound, which Robolectric's recorder does not write
		for (java.io.File clip : new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice").listFiles())
			java.nio.file.Files.write(clip.toPath(), "#!AMR\n".getBytes());
		// the recorder's timer runs on the real clock: the user waits out the minute, still holding
		while (!"按住    说话".equals(b.getText().toString()) && System.currentTimeMillis() - start < 70000)
			d.settle(500);
		assertEquals("按住    说话", b.getText().toString());
		b.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		d.until(() -> !ChatPaths.messages("2", dad).isEmpty()).settle(1000);
		List<JSONObject> sent = ChatPaths.messages("2", dad);
		assertEquals(sent.toString(), 1, sent.size());
		JSONObject clip = new JSONObject(sent.get(0).getString("ctt"));
		assertTrue(sent.toString(), Integer.parseInt(clip.getString("rt")) <= 60);
		assertTrue(ChatPaths.media.containsKey("/" + clip.getString("fname")));
	}

	@Test
	public void fansSendVoiceBothWaysAndHisPictureOpensLarge() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String aunt = standin.StartPaths.newMember("aunt@example.com", standin.StartPaths.md5("secret3"), "aunt").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		// dad and I follow each other; aunt and I have no tie
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);
		standin.PlazaPaths.follows.computeIfAbsent(dad, k -> new java.util.HashSet<String>()).add(me);
		otherWrites(aunt, me, "你好");
		otherWrites(dad, me, "在吗");
		signInAs("mom@example.com", "secret1");
		GuanZhu_First_Page centre = centre("dad");
		d.click(row(centre.msgBoardList, "aunt"));
		d.until(() -> d.current() instanceof SendSecretSmsNew).settle(500);
		holdVoice(1200);
		assertEquals("非粉丝,不能发语音！", d.toast());
		assertTrue(ChatPaths.messages("2", aunt).isEmpty());
		leave();

		// to dad: my clip reaches his client
		List<JSONObject> heard = new java.util.concurrent.CopyOnWriteArrayList<JSONObject>();
		com.c.a.a.a.j his = listen(dad, me, heard);
		d.click(row(centre.msgBoardList, "dad"));
		d.until(() -> d.current() instanceof SendSecretSmsNew).settle(500);
		SendSecretSmsNew chat = (SendSecretSmsNew) d.current();
		holdVoice(1200);
		d.until(() -> !heard.isEmpty());
		his.b();
		assertEquals(1, heard.size());
		assertEquals(me, heard.get(0).getString("uid"));
		assertEquals("102", heard.get(0).getString("mtype"));
		assertTrue(ChatPaths.media.containsKey("/" + new JSONObject(heard.get(0).getString("ctt")).getString("fname")));

		// his clip: a tap on its icon fetches it and plays it
		d.upload("voice_" + dad + "_1.amr", "#!AMR\n".getBytes());
		otherSends(dad, me, "2", "102", "", new JSONObject().put("fname", "voice_" + dad + "_1.amr").put("rt", "2").put("t", "qn").toString());
		java.io.File clip = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice/voice_" + dad + "_1.amr");
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000000000, 0));
		d.until(() -> rows(chat.listView).contains("2''"));
		tap(hisView(chat.listView, row -> {
			List<String> t = new java.util.ArrayList<String>();
			AppDriver.collect(row, t);
			return t.contains("2''");
		}));
		assertEquals(6, clip.length());
		assertEquals(com.lanravo.image.VoiceRecorder.STATE_PLAYING, chat.voiceHelper.getState());

		// his picture, then mine from the gallery: a tap on his opens it large, mine beside it
		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
		d.upload("msgPic_" + dad + "_1.jpg", jpeg.toByteArray());
		otherSends(dad, me, "2", "101", "", new JSONObject().put("fname", "msgPic_" + dad + "_1.jpg").put("w", 40).put("h", 30)
				.put("t", "qn").toString());
		fromGallery(chat, jpeg.toByteArray());
		d.until(() -> ChatPaths.messages("2", dad).size() == 2);
		tap(hisView(chat.listView, row -> ("msgPic_" + dad + "_1.jpg").equals(row.findViewById(R.id.iv_other).getTag())));
		GroupChatMsgImgActivity large = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		assertEquals(2, large.gallery.getCount());
		// the button below saves the one shown: his
		d.click("ok");
		java.io.File saved = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/save/msgPic_" + dad + "_1.jpg");
		assertEquals("图片已保存到" + saved.getAbsolutePath(), d.toast());
		assertTrue(saved.length() > 0);
	}

	@Test
	public void aMessageSentWhileAwayShowsWhenSheOpensHisRow() throws Exception {
		String tom = standin.StartPaths.newMember("tom@example.com", standin.StartPaths.md5("secret2"), "Tom").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		otherWrites(tom, me, "周末聚会吗");
		signInAs("mom@example.com", "secret1");
		d.click(row(centre("Tom").msgBoardList, "Tom"));
		SendSecretSmsNew chat = (SendSecretSmsNew) d.until(() -> d.current() instanceof SendSecretSmsNew).current();
		d.until(() -> rows(chat.listView).contains("周末聚会吗"));
		assertTrue(rows(chat.listView).toString(), rows(chat.listView).contains("周末聚会吗"));
		assertEquals(1, new com.lanravo.db.chat.SecretChatMsgDao(chat).getRecentMessages(me, 10, tom).size());
	}

	/** Signed in as mom, with her chat with Tom open. */
	SendSecretSmsNew chatWithTom(String tom) throws Exception {
		signInAs("mom@example.com", "secret1");
		return (SendSecretSmsNew) d.open(new Intent(d.current(), SendSecretSmsNew.class).putExtra("uid", tom)
				.putExtra("nickname", "Tom")).settle(1500).current();
	}

	@Test
	public void hisPictureArrivingWhileTheChatIsOpenOpensLargeAsHis() throws Exception {
		String tom = standin.StartPaths.newMember("tom@example.com", standin.StartPaths.md5("secret2"), "Tom").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		SendSecretSmsNew chat = chatWithTom(tom);
		// my picture first, from the gallery
		byte[] jpeg = ChatTest.jpeg(40, 30);
		fromGallery(chat, jpeg);
		d.until(() -> ChatPaths.messages("2", tom).size() == 1);
		// then his, while the chat is open: a tap on it opens it large, the second of the two
		d.upload("msgPic_" + tom + "_1.jpg", jpeg);
		otherSends(tom, me, "2", "101", "", new JSONObject().put("fname", "msgPic_" + tom + "_1.jpg")
				.put("w", 40).put("h", 30).put("t", "qn").toString());
		tap(hisView(chat.listView, row -> ("msgPic_" + tom + "_1.jpg").equals(row.findViewById(R.id.iv_other).getTag())));
		GroupChatMsgImgActivity large = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		assertTrue(d.texts().toString(), d.texts().contains("2/2"));
		assertEquals("msgPic_" + tom + "_1.jpg", ((com.lanravo.model.PhotoRecord) large.messages.get(large.gallery.getSelectedItemPosition())).getRegion());
	}

	@Test
	public void theCloseMarkOnALargePictureClosesIt() throws Exception {
		String tom = standin.StartPaths.newMember("tom@example.com", standin.StartPaths.md5("secret2"), "Tom").getString("uid");
		standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom");
		SendSecretSmsNew chat = chatWithTom(tom);
		fromGallery(chat, ChatTest.jpeg(40, 30));
		d.until(() -> ChatPaths.messages("2", tom).size() == 1).settle(1000);
		tap(d.row(chat.listView, chat.listView.getCount() - 1).findViewById(R.id.iv_me));
		GroupChatMsgImgActivity large = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		d.click("close_button");
		assertTrue(large.isFinishing());
	}

	@Test
	public void mySecondPictureSentWhileTheChatIsOpenOpensLargeAsItself() throws Exception {
		String tom = standin.StartPaths.newMember("tom@example.com", standin.StartPaths.md5("secret2"), "Tom").getString("uid");
		standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom");
		SendSecretSmsNew chat = chatWithTom(tom);
		byte[] jpeg = ChatTest.jpeg(40, 30);
		fromGallery(chat, jpeg);
		d.until(() -> ChatPaths.messages("2", tom).size() == 1);
		fromGallery(chat, jpeg);
		d.until(() -> ChatPaths.messages("2", tom).size() == 2).settle(1000);
		// a tap on the second, the newest row, opens it large
		tap(d.row(chat.listView, chat.listView.getCount() - 1).findViewById(R.id.iv_me));
		GroupChatMsgImgActivity large = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		assertTrue(d.texts().toString(), d.texts().contains("2/2"));
		assertEquals(new JSONObject(ChatPaths.messages("2", tom).get(1).getString("ctt")).getString("fname"),
				((com.lanravo.model.PhotoRecord) large.messages.get(large.gallery.getSelectedItemPosition())).getRegion());
	}

	@Test
	public void aDeleteTheServerNeverGetsHidesItsProgress() throws Exception {
		String tom = standin.StartPaths.newMember("tom@example.com", standin.StartPaths.md5("secret2"), "Tom").getString("uid");
		String me = standin.StartPaths.newMember("mom@example.com", standin.StartPaths.md5("secret1"), "mom").getString("uid");
		SendSecretSmsNew chat = chatWithTom(tom);
		d.type("sss_input", "在吗").click("sss_send");
		d.until(() -> hasText(ChatPaths.messages("2", tom), me, "在吗")).settle(1500);
		// the network is down when she deletes it
		org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) d.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		popup(chat.listView, "在吗", 2131230964);
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)).settle(1000);
		assertEquals("网络不可用", d.toast());
		assertEquals(View.GONE, chat.progressView.getVisibility());
	}
}
