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

	/** The texts of all the list's rows, as the user sees them scrolling through it. */
	static List<String> rows(android.widget.ListAdapter a, android.view.ViewGroup list) {
		List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; a != null && i < a.getCount(); i++)
			AppDriver.collect(a.getView(i, null, list), out);
		return out;
	}

	static String msgid(List<JSONObject> msgs, String text) {
		for (JSONObject m : msgs)
			if (text.equals(m.optString("text")))
				return m.optString("msgid");
		return null;
	}

	/** Long-presses the row showing this text and taps a button of the popup that opens. */
	void popup(android.widget.ListAdapter a, android.view.ViewGroup list, String text, int buttonId) {
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, list);
			List<String> t = new java.util.ArrayList<String>();
			AppDriver.collect(row, t);
			if (t.contains(text) && longPress(row)) {
				List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
				windows.get(windows.size() - 1).findViewById(buttonId).performClick();
				d.settle(1500);
				return;
			}
		}
		throw new AssertionError("no row " + text);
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
		signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		// as a profile's message button opens it (GeRenZiLiao)
		d.open(new Intent(d.current(), SendSecretSmsNew.class).putExtra("uid", other).putExtra("nickname", "dad"));
		d.settle(2000);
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
		List<String> seen = rows(chat.adapter, chat.listView);
		assertTrue(seen.toString(), seen.contains("在吗"));
		assertTrue(seen.toString(), seen.contains("在的"));
		assertTrue(seen.toString(), !seen.contains("别人的话"));

		// the popup of a row: report her message, delete mine
		popup(chat.adapter, chat.listView, "在的", 2131232103);
		JSONObject report = null;
		for (JSONObject r : new java.util.ArrayList<JSONObject>(standin.TopicPaths.reports))
			if (me.equals(r.optString("uid")))
				report = r;
		assertNotNull(report);
		assertEquals(other, report.getString("gid"));
		assertEquals(msgid(ChatPaths.messages("2", me), "在的"), report.getString("msgid"));
		popup(chat.adapter, chat.listView, "在吗", 2131230964);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(1500);
		assertTrue(!hasText(ChatPaths.messages("2", other), me, "在吗"));
		assertTrue(!rows(chat.adapter, chat.listView).contains("在吗"));

		d.click("sss_clear");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(2000);
		assertTrue(ChatPaths.cleared.containsKey(me + "/2:" + other));
		assertTrue(rows(chat.adapter, chat.listView).toString(), rows(chat.adapter, chat.listView).isEmpty());
		assertEquals(0, new com.lanravo.db.chat.SecretChatMsgDao(chat).getRecentMessages(me, 10, other).size());
	}

	/** The row of the list showing this text, as the list binds it. */
	static View row(android.widget.ListAdapter a, android.view.ViewGroup list, String text) {
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, list);
			List<String> t = new java.util.ArrayList<String>();
			AppDriver.collect(row, t);
			if (t.contains(text))
				return row;
		}
		throw new AssertionError("no row " + text);
	}

	/** Leaves the screen in front as the back key does: it finishes and is destroyed, the one below resumes. */
	void leave() {
		Activity top = d.current();
		org.robolectric.android.controller.ActivityController<?> c = d.controllers.get(top);
		c.pause();
		top.finish();
		d.settle(300);
		c.stop().destroy();
		d.settle(300);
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
		signIn("mom@example.com", "secret1");
		MainTab tab = (MainTab) d.current();
		String me = Login.getUid(tab);
		standin.GroupsPaths.groups.put("g1", new JSONObject().put("gid", "g1").put("uid", dad).put("title", "备孕群").put("icon", "")
				.put("introduction", "").put("level", "1").put("visible", "1").put("tagid", "101").put("bid", "")
				.put("dateline", String.valueOf(System.currentTimeMillis() / 1000)));
		java.util.Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		m.put(dad, "2");
		m.put(me, "0");
		standin.GroupsPaths.members.put("g1", m);
		otherWrites(dad, me, "私信你");
		otherWrites(dad, "g1", "1", "群里说");

		tab.getTabHost().setCurrentTab(1);
		d.settle(2500);
		GuanZhu_First_Page centre = (GuanZhu_First_Page) d.front();
		android.widget.ListAdapter a = centre.notifyAdapter;
		List<String> seen = rows(a, centre.msgBoardList);
		assertTrue(seen.toString(), seen.contains("dad"));
		assertTrue(seen.toString(), seen.contains("备孕群"));
		// dad's row counts his unread message; opening it and coming back marks it read on the server
		android.widget.TextView unread = (android.widget.TextView) row(a, centre.msgBoardList, "dad").findViewById(R.id.unread);
		assertTrue(unread.getVisibility() == View.VISIBLE && "1".equals(unread.getText().toString()));
		row(a, centre.msgBoardList, "dad").performClick();
		d.until(() -> d.current() instanceof SendSecretSmsNew);
		assertEquals(dad, ((SendSecretSmsNew) d.current()).groupId);
		leave();
		d.until(() -> "0".equals(boardUnread(me, dad))).settle(500);
		seen = rows(a, centre.msgBoardList);
		assertTrue(seen.toString(), seen.indexOf("dad") == seen.lastIndexOf("dad") && seen.contains("备孕群"));
		assertEquals(View.GONE, row(a, centre.msgBoardList, "dad").findViewById(R.id.unread).getVisibility());

		row(a, centre.msgBoardList, "备孕群").performClick();
		d.until(() -> d.current() instanceof GroupChatActivity);
		GroupChatActivity room = (GroupChatActivity) d.current();
		assertEquals("g1", room.groupId);
		leave();

		// dad follows me (a notification, counted unread) and I him; he posts a topic, and a private
		// message is counted. The friends' activity tab, whose listing fetches the unread counts again:
		// MainTab's 关注 tab shows both, the notifications and conversations tabs one each
		standin.PlazaPaths.follows.computeIfAbsent(dad, k -> new java.util.HashSet<String>()).add(me);
		standin.MainTabPaths.addUnread(me, "notify_count");
		standin.MainTabPaths.addUnread(me, "pm_count");
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);
		standin.BangPaths.addTopic("1", dad, "今天产检", "顺利", null, "");
		android.widget.TextView badge = (android.widget.TextView) tab.findViewById(R.id.unread_btn);
		assertEquals(View.GONE, badge.getVisibility());
		centre.tabText3.performClick();
		d.until(() -> rows(centre.notifyList.getAdapter(), centre.notifyList).contains("顺利") && badge.getVisibility() == View.VISIBLE);
		seen = rows(centre.notifyList.getAdapter(), centre.notifyList);
		assertTrue(seen.toString(), seen.contains("顺利") && centre.notifyList.getVisibility() == View.VISIBLE);
		assertEquals("2", badge.getText().toString());
		List<String> tab1 = new java.util.ArrayList<String>(), tab2 = new java.util.ArrayList<String>();
		AppDriver.collect(centre.tabLayout1, tab1);
		AppDriver.collect(centre.tabLayout2, tab2);
		assertTrue(tab1 + " " + tab2, tab1.contains("1") && tab2.contains("1"));
		// the notifications tab: listing them clears their count
		centre.tabText2.performClick();
		d.until(() -> rows(centre.doingList.getAdapter(), centre.doingList).contains("dad") && "1".equals(badge.getText().toString()));
		seen = rows(centre.doingList.getAdapter(), centre.doingList);
		assertTrue(seen.toString(), seen.contains("dad") && centre.doingList.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
		// its row opens the followed member's profile; a long press deletes it
		row(centre.msgAdapter, centre.doingList, "dad").performClick();
		d.until(() -> d.current() instanceof GeRenZiLiao);
		assertEquals(me, ((GeRenZiLiao) d.current()).getIntent().getStringExtra("uid"));
		leave();
		com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(centre);
		row(centre.msgAdapter, centre.doingList, "dad").createContextMenu(menu);
		((com.android.internal.view.menu.MenuItemImpl) menu.getItem(0)).invoke();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.until(() -> "删除成功".equals(d.toast())).settle(300);
		assertTrue(standin.MessagesPaths.notifications(me).isEmpty());
		assertEquals(0, centre.msgAdapter.getCount());

		// back on the conversations: a swipe on dad's row shows its delete button
		centre.tabText1.performClick();
		d.until(() -> rows(centre.notifyAdapter, centre.msgBoardList).contains("dad"));
		View dadRow = row(centre.notifyAdapter, centre.msgBoardList, "dad");
		long t = android.os.SystemClock.uptimeMillis();
		dadRow.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, 10, 0));
		dadRow.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_MOVE, 120, 10, 0));
		assertEquals(View.VISIBLE, dadRow.findViewById(R.id.buttonlayout).getVisibility());
		dadRow.findViewById(R.id.delete).performClick();
		d.settle(300);
		seen = rows(centre.notifyAdapter, centre.msgBoardList);
		assertTrue(seen.toString(), !seen.contains("dad") && seen.contains("备孕群"));
		assertEquals(null, boardUnread(me, dad));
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

		// as my profile's fans and follows rows open them (GeRenZiLiao)
		d.open(new Intent(d.current(), Fans.class).putExtra("uid", me)).settle(1500);
		Fans fans = (Fans) d.current();
		List<String> seen = rows(fans.adapter, fans.listView);
		assertTrue(seen.toString(), seen.contains("dad") && seen.contains("aunt"));
		fans.finish();
		d.settle(200);

		d.open(new Intent(d.current(), Guang_zhu_hao_you.class).putExtra("uid", me).putExtra("isMyGuangZhu", true)).settle(1500);
		Guang_zhu_hao_you follows = (Guang_zhu_hao_you) d.current();
		seen = rows(follows.adapter, follows.listView);
		assertTrue(seen.toString(), seen.contains("dad") && !seen.contains("aunt"));
		follows.adapter.getView(0, null, follows.listView).performLongClick();
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.EditText) dialog.findViewById(2131230900)).setText("孩子他爸");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(1500);
		assertEquals("孩子他爸", standin.MessagesPaths.remarks.get(me).get(dad));
		assertTrue(rows(follows.adapter, follows.listView).toString(), rows(follows.adapter, follows.listView).contains("孩子他爸"));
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
		signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		standin.PlazaPaths.addBang("7", "Spring bang", "1", "1", "Shanghai", 31.2, 121.4);
		for (String u : new String[] { dad, aunt, me })
			standin.PlazaPaths.bangMembers.get("7").add(u);
		// 24 more, m01 some 0.6 km off to m24 some 13 km: two pages of 25 either way
		for (int i = 1; i <= 24; i++)
			standin.PlazaPaths.bangMembers.get("7").add(standin.StartPaths.newMember("m" + i + "@example.com", "x", String.format("m%02d", i))
					.put("w", String.valueOf(31.23 + 0.005 * i)).put("j", "121.47").getString("uid"));
		// as the bang's members row opens it (Bang)
		d.current().startActivity(new Intent(d.current(), Member.class).putExtra("id", "7"));
		d.until(() -> d.current() instanceof Member && ((Member) d.current()).memberList.size() == 25);
		Member list = (Member) d.current();
		List<String> seen = rows(list.pullList.getAdapter(), list.pullList);
		// join order: dad, aunt, me, m01...; the next page at the footer's button
		assertTrue(seen.toString(), seen.indexOf("dad") >= 0 && seen.indexOf("dad") < seen.indexOf("aunt") && seen.indexOf("aunt") < seen.indexOf("mom")
				&& seen.contains("m22") && !seen.contains("m23"));
		list.footerView.findViewById(R.id.bang_load_more_btn).performClick();
		d.until(() -> list.memberList.size() == 27);
		seen = rows(list.pullList.getAdapter(), list.pullList);
		assertTrue(seen.toString(), seen.indexOf("m22") < seen.indexOf("m23") && seen.indexOf("m23") < seen.indexOf("m24"));
		// by distance: the phone locates, then nearest first (aunt some 70 m off, dad some 15 km; my place is unknown)
		System.setProperty("standin.location", "31.23,121.47");
		d.view("top_refresh").performClick();
		d.until(() -> list.memberItemAdapter != null && list.memberList.size() == 25);
		seen = rows(list.pullList.getAdapter(), list.pullList);
		assertTrue(seen.toString(), seen.indexOf("aunt") >= 0 && seen.indexOf("aunt") < seen.indexOf("m01") && seen.indexOf("m01") < seen.indexOf("m24")
				&& seen.contains("<100m") && !seen.contains("dad") && !seen.contains("mom"));
		list.footerView.findViewById(R.id.bang_load_more_btn).performClick();
		d.until(() -> list.memberList.size() == 26);
		seen = rows(list.pullList.getAdapter(), list.pullList);
		assertTrue(seen.toString(), seen.indexOf("m24") < seen.indexOf("dad") && seen.indexOf("<100m") < seen.indexOf("15km"));
		// and back to join order
		d.view("top_refresh").performClick();
		d.until(() -> list.memberList.size() == 25 && !((java.util.Map) list.memberList.get(0)).containsKey("distance"));
		seen = rows(list.pullList.getAdapter(), list.pullList);
		assertTrue(seen.toString(), seen.indexOf("dad") < seen.indexOf("aunt") && !seen.contains("15km") && !seen.contains("m23"));
	}

	/** Holds the voice button down for this long, then lets go on it. */
	void holdVoice(long millis) {
		View b = d.view("sss_voice");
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

	@Test
	public void voiceClipGoesOnlyToWhomIAmAFanOfAndHisPictureSaves() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		String aunt = standin.StartPaths.newMember("aunt@example.com", standin.StartPaths.md5("secret3"), "aunt").getString("uid");
		signIn("mom@example.com", "secret1");
		d.open(new Intent(d.current(), SendSecretSmsNew.class).putExtra("uid", aunt).putExtra("nickname", "aunt")).settle(1500);
		holdVoice(1200);
		assertEquals("非粉丝,不能发语音！", d.toast());
		assertTrue(ChatPaths.messages("2", aunt).isEmpty());

		d.open(new Intent(d.current(), SendSecretSmsNew.class).putExtra("uid", dad).putExtra("nickname", "dad").putExtra("fanStatus", "1"))
				.settle(1500);
		SendSecretSmsNew chat = (SendSecretSmsNew) d.current();
		holdVoice(1200);
		List<JSONObject> sent = ChatPaths.messages("2", dad);
		assertEquals(sent.toString(), 1, sent.size());
		assertEquals("102", sent.get(0).getString("mtype"));
		JSONObject clip = new JSONObject(sent.get(0).getString("ctt"));
		assertEquals("1", clip.getString("rt"));
		assertTrue(ChatPaths.media.containsKey("/" + clip.getString("fname")));
		// the clip's row shows its length
		assertTrue(rows(chat.adapter, chat.listView).toString(), rows(chat.adapter, chat.listView).contains("1''"));

		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
		// his picture: a tap opens it, the button below saves it
		ChatPaths.media.put("/msgPic_" + dad + "_1.jpg", jpeg.toByteArray());
		otherSends(dad, Login.getUid(chat), "2", "101", "", new JSONObject().put("fname", "msgPic_" + dad + "_1.jpg").put("w", 40).put("h", 30)
				.put("t", "qn").toString());
		for (int i = 0; i < chat.adapter.getCount(); i++) {
			View bubble = chat.adapter.getView(i, null, chat.listView).findViewById(R.id.rl_other_content);
			if (bubble != null && bubble.hasOnClickListeners())
				bubble.performClick();
		}
		d.settle(2500);
		GroupChatMsgImgActivity picture = (GroupChatMsgImgActivity) d.current();
		assertEquals(1, picture.messages.size());
		d.click("ok");
		java.io.File saved = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/save/msgPic_" + dad + "_1.jpg");
		assertEquals("图片已保存到" + saved.getAbsolutePath(), d.toast());
		assertTrue(saved.length() > 0);

		// a photo from the gallery goes out as a picture message
		picture.finish();
		d.settle(500);
		java.io.File photo = new java.io.File(Environment.getExternalStorageDirectory(), "DCIM/baby.jpg");
		photo.getParentFile().mkdirs();
		java.nio.file.Files.write(photo.toPath(), jpeg.toByteArray());
		d.click("sss_extra");
		org.robolectric.Shadows.shadowOf(chat).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.fromFile(photo)));
		d.until(() -> ChatPaths.messages("2", dad).size() == 2);
		JSONObject pic = null;
		for (JSONObject m : ChatPaths.messages("2", dad))
			if ("101".equals(m.optString("mtype")))
				pic = m;
		assertNotNull(ChatPaths.messages("2", dad).toString(), pic);
		JSONObject shape = new JSONObject(pic.getString("ctt"));
		assertEquals(40, shape.getInt("w"));
		assertTrue(ChatPaths.media.containsKey("/" + shape.getString("fname")));
	}
}
