package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.lanravo.db.chat.GroupChatDao;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import standin.ChatPaths;
import standin.StandIn;

/** The group chat room: what one member sends reaches the room and the others, and the history screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	AppDriver d;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StandIn.start(0);
		d = new AppDriver();
	}

	@After
	public void tearDown() {
		StandIn.stop();
		StandIn.reset();
		System.clearProperty("standin.location");
	}

	/** Enters the room as a member does from the main tabs: 附近, 我的群组, the group's row. */
	GroupChatActivity enterRoom(String title) {
		d.clickText("附近");
		d.click("RL_Group1"); // 我的群组
		d.until(GroupChatMy.class);
		d.until(() -> shownRow(((GroupChatMy) d.current()).groupListView, title) != null);
		d.click(shownRow(((GroupChatMy) d.current()).groupListView, title));
		d.until(GroupChatActivity.class);
		return (GroupChatActivity) d.current();
	}

	/** Leaves the room by its back button and enters it again from the group list below. */
	GroupChatActivity enterAgain(String title) {
		d.click("gc_back");
		GroupChatMy my = (GroupChatMy) d.current();
		d.click(shownRow(my.groupListView, title));
		d.until(GroupChatActivity.class);
		return (GroupChatActivity) d.current();
	}

	/** The row the list shows with this text, or null. */
	static android.view.View shownRow(android.widget.AbsListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			List<String> t = new java.util.ArrayList<String>();
			AppDriver.collect(list.getChildAt(i), t);
			if (t.contains(text))
				return list.getChildAt(i);
		}
		return null;
	}

	/** The message row the room shows with this text, scrolled into sight as a user scrolls, newest first. */
	android.view.View messageRow(GroupChatActivity room, String text) {
		d.until(() -> room.adapter != null);
		for (int i = room.adapter.getCount() - 1; i >= 0; i--) {
			android.view.View row = d.row(room.messageListView, i);
			List<String> t = new java.util.ArrayList<String>();
			AppDriver.collect(row, t);
			if (t.contains(text))
				return row;
		}
		throw new AssertionError("no row " + text + " in " + d.texts());
	}

	/** Another member of the room, on a chat client of her own, says something. */
	void otherSays(String uid, String gid, String text) throws Exception {
		otherSends(uid, gid, "100", text, "");
	}

	void otherSends(String uid, String gid, String mtype, String text, String ctt) throws Exception {
		final com.c.a.a.a.j[] client = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(GroupChatActivity.CHAT_SERVER + "?uid=" + uid, (e, c) -> client[0] = c);
		for (int i = 0; i < 50 && client[0] == null; i++)
			d.settle(50);
		assertNotNull("the other member's client connected", client[0]);
		JSONObject data = new JSONObject().put("mtype", mtype).put("text", text).put("ctt", ctt).put("uid", uid)
				.put("uname", "dad").put("face", "").put("cid", "c" + System.nanoTime()).put("gid", gid);
		client[0].a("pub", new JSONArray().put(new JSONObject().put("gid", gid).put("type", "1").put("data", data)));
		d.settle(1500);
		client[0].b();
	}

	static boolean hasText(List<JSONObject> msgs, String uid, String text) {
		for (JSONObject m : msgs)
			if (text.equals(m.optString("text")) && uid.equals(m.optString("uid")))
				return true;
		return false;
	}

	@Test
	public void roomCarriesTextBothWaysAndKeepsItLocally() throws Exception {
		String other = standin.StartPaths.newMember("dad@example.com", standin.StartPaths.md5("secret2"), "dad").getString("uid");
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me, other);
		GroupChatActivity room = enterRoom("备孕群");
		assertTrue(d.texts().contains("备孕群"));

		d.type("gc_input", "大家好").click("gc_send");
		d.type("gc_input", "ef0001ef 早").click("gc_send");
		d.until(() -> hasText(ChatPaths.messages("1", "g1"), me, "ef0001ef 早"));
		assertTrue(hasText(ChatPaths.messages("1", "g1"), me, "大家好"));
		assertEquals("", room.inputEdit.getText().toString());

		otherSays(other, "g1", "欢迎");
		otherSays(other, "g2", "别的群");
		List<String> seen = d.texts();
		assertTrue(seen.toString(), seen.contains("大家好"));
		assertTrue(seen.toString(), seen.contains("欢迎"));
		assertTrue(seen.toString(), !seen.contains("别的群"));
		assertEquals(3, room.messageList.size());
		// what the room showed is kept in the local database
		assertEquals(3, new GroupChatDao(room).getRecentMessages(me, 10, "g1").size());

		// what her messages point to: her profile, a topic and a place she shares
		String tid = standin.BangPaths.addTopic("b1", other, "好帖", "看看", "", "101").getString("id");
		otherSends(other, "g1", "103", "", new JSONObject().put("id", tid).put("title", "好帖").put("type", "10").put("desc", "看看")
				.put("pic", "").put("floor", "1").toString());
		otherSends(other, "g1", "104", "", new JSONObject().put("address", "人民路1号").put("la", "31.2").put("lo", "121.4")
				.put("type", "1").put("title", "人民公园").toString());
		d.click(messageRow(room, "欢迎").findViewById(2131231241));
		assertEquals(other, ((GeRenZiLiao) d.until(GeRenZiLiao.class).current()).uid);
		d.current().finish();
		d.settle(300);
		d.click(messageRow(room, "好帖").findViewById(2131231245));
		assertEquals(tid, ((Topic) d.until(Topic.class).current()).topicId);
		d.current().finish();
		d.settle(300);
		d.clickText("人民公园");
		d.until(GroupChatPlaceShow.class);
		assertTrue(d.texts().toString(), d.texts().contains("人民公园"));
		d.current().finish();
		d.settle(300);
		// her voice clip: a tap fetches it from the media storage and plays it
		d.upload("voice_" + other + "_1.amr", "#!AMR\n".getBytes());
		otherSends(other, "g1", "102", "", new JSONObject().put("fname", "voice_" + other + "_1.amr").put("rt", "2").put("t", "qn").toString());
		java.io.File clip = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice/voice_" + other + "_1.amr");
		// (days long, so still playing when looked at: the test clock runs fast)
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getAbsolutePath()),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000000000, 0));
		d.click(messageRow(room, "2''").findViewById(2131231242));
		assertEquals(6, clip.length());
		assertEquals(com.lanravo.image.VoiceRecorder.STATE_PLAYING, room.voiceRecorder.getState());

		// her picture: its row shows its thumbnail; a tap opens the room's pictures, the button below saves the one shown
		d.upload("msgPic_" + other + "_1.jpg", jpeg(40, 30));
		otherSends(other, "g1", "101", "", new JSONObject().put("fname", "msgPic_" + other + "_1.jpg").put("w", "40").put("h", "30")
				.put("t", "qn").toString());
		d.until(() -> pictureRow(room, 2131231244, 40, 30) != null);
		d.click(pictureRow(room, 2131231244, 40, 30).findViewById(2131231242));
		GroupChatMsgImgActivity gallery = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		assertEquals(1, gallery.messages.size());
		d.click("ok");
		java.io.File saved = new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/save/msgPic_" + other + "_1.jpg");
		assertEquals("图片已保存到" + saved.getAbsolutePath(), d.toast());
		assertTrue(saved.length() > 0);
	}

	/** The last report this user sent, which names the room. */
	static JSONObject reportOf(String uid) throws Exception {
		JSONObject report = null;
		for (JSONObject r : new java.util.ArrayList<JSONObject>(standin.TopicPaths.reports))
			if (uid.equals(r.optString("uid")))
				report = r;
		assertNotNull(report);
		assertEquals("g1", report.getString("gid"));
		return report;
	}


	/** The shown row whose image view of this id shows a picture of this size, or null. */
	static android.view.View pictureRow(GroupChatActivity room, int id, int w, int h) {
		for (int i = 0; i < room.messageListView.getChildCount(); i++) {
			android.view.View v = room.messageListView.getChildAt(i).findViewById(id);
			if (v != null && AppDriver.drawn(v) && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
				android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap();
				if (b.getWidth() == w && b.getHeight() == h)
					return room.messageListView.getChildAt(i);
			}
		}
		return null;
	}

	/** A group on the server with these members (the first owns it). */
	static void group(String gid, String title, String... uids) throws Exception {
		standin.GroupsPaths.groups.put(gid, new JSONObject().put("gid", gid).put("uid", uids[0]).put("title", title)
				.put("icon", "").put("introduction", "").put("level", "1").put("visible", "1").put("tagid", "101")
				.put("bid", "").put("dateline", String.valueOf(System.currentTimeMillis() / 1000)));
		java.util.Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		for (String u : uids)
			m.put(u, u == uids[0] ? "2" : "0");
		standin.GroupsPaths.members.put(gid, m);
	}

	@Test
	public void forwardsAMessageToAnotherOfMyGroups() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me);
		group("g2", "辣妈群", me);
		String dad = standin.StartPaths.newMember("dad@example.com", "x", "dad").getString("uid");
		group("g3", "别人的群", dad);
		standin.PlazaPaths.follows.computeIfAbsent(me, k -> new java.util.HashSet<String>()).add(dad);
		GroupChatActivity room = enterRoom("备孕群");
		d.type("gc_input", "转给大家").click("gc_send");
		d.until(() -> hasText(ChatPaths.messages("1", "g1"), me, "转给大家"));

		// the message's popup opens the forward screen, on my contacts first
		popupAction(room, "转给大家", "转发");
		GroupChatForwardActivity fwd = (GroupChatForwardActivity) d.until(GroupChatForwardActivity.class).current();
		d.until(() -> shownRow(fwd.linkListView, "dad") != null);
		assertEquals(1, fwd.contacts.size());
		// to a contact (one I follow): it reaches her
		d.clickText("dad");
		AlertDialog toDad = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定转发当前消息给dad？", shadowOf(toDad).getMessage().toString());
		d.click(toDad.getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> "转发成功！".equals(d.toast()));
		assertTrue(hasText(ChatPaths.messages("2", dad), me, "转给大家"));
		org.robolectric.shadows.ShadowToast.reset();
		if (d.current() instanceof GroupChatForwardActivity)
			d.click("backButton");
		popupAction(room, "转给大家", "转发");
		GroupChatForwardActivity fwd2 = (GroupChatForwardActivity) d.until(GroupChatForwardActivity.class).current();
		d.clickText("我的群");
		// my other groups, not the one the message is from nor one I am not in
		d.until(() -> shownRow(fwd2.followListView, "辣妈群") != null);
		assertEquals(1, fwd2.linkItems.size());
		assertTrue(d.texts().toString(), !d.texts().contains("别人的群") && !d.texts().contains("备孕群"));
		d.clickText("辣妈群");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定转发当前消息到辣妈群？", shadowOf(confirm).getMessage().toString());
		d.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> "转发成功！".equals(d.toast()));
		assertTrue(hasText(ChatPaths.messages("1", "g2"), me, "转给大家"));
	}

	static byte[] jpeg(int w, int h) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	@Test
	public void sendsAPictureAfterItsPreview() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me);
		GroupChatActivity room = enterRoom("备孕群");
		java.io.File pic = new java.io.File(room.getCacheDir(), "baby.jpg");
		android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
			bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		d.click("gc_picture");
		// the system's gallery hands back the picked file
		shadowOf(room).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.fromFile(pic)));
		d.until(GroupChatMsgImageActivity.class);
		// the file is gone by the time it is uploaded: the upload fails and the row offers a resend
		byte[] kept = java.nio.file.Files.readAllBytes(pic.toPath());
		pic.delete();
		int before = ChatPaths.messages("1", "g1").size();
		d.click("ok");
		d.until(() -> "上传失败！".equals(d.toast()));
		assertEquals(before, ChatPaths.messages("1", "g1").size());
		java.nio.file.Files.write(pic.toPath(), kept);
		android.view.View failed = d.row(room.messageListView, 0);
		d.click(failed.findViewById(2131231273));
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> ChatPaths.messages("1", "g1").size() > before);
		JSONObject sent = null;
		for (JSONObject m : ChatPaths.messages("1", "g1"))
			if ("101".equals(m.optString("mtype")) && me.equals(m.optString("uid")))
				sent = m;
		assertNotNull(ChatPaths.messages("1", "g1").toString(), sent);
		String key = new JSONObject(sent.getString("ctt")).getString("fname");
		assertEquals(pic.length(), ChatPaths.media.get("/" + key).length);
		// the failed row and the resent one
		assertEquals(2, room.messageList.size());
		// a tap on it opens the room's pictures, mine among them
		d.click(d.row(room.messageListView, 0).findViewById(2131231259));
		d.until(GroupChatMsgImgActivity.class);
		List pics = ((GroupChatMsgImgActivity) d.current()).messages;
		assertEquals(2, pics.size());
		// the rows kept locally hold the message as sent (its key), as the pictures screen reads them
		assertEquals(key, ((com.lanravo.model.PhotoRecord) pics.get(1)).getRegion());
		d.current().finish();
		d.settle(300);

		// and a voice clip: hold the talk button, speak, let go (the device has a notification sound)
		notificationSound(room);
		d.click("gc_voice_switch");
		android.view.View talk = d.reach(d.view("gc_talk"));
		long t = android.os.SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		d.settle(1200);
		// the microphone's sound, which Robolectric's recorder does not write
		for (java.io.File clip : new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice").listFiles())
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(clip, true)) {
				out.write("#!AMR\n".getBytes());
			}
		talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1200, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		d.until(() -> d.texts().stream().anyMatch(s -> s.matches("\\d+''")));
		JSONObject clip = null;
		for (JSONObject m : ChatPaths.messages("1", "g1"))
			if ("102".equals(m.optString("mtype")) && me.equals(m.optString("uid")))
				clip = new JSONObject(m.getString("ctt"));
		assertNotNull(ChatPaths.messages("1", "g1").toString(), clip);
		// its row shows the seconds held, as the server keeps them
		List<String> shown = d.texts();
		shown.removeIf(s -> !s.matches("\\d+''"));
		String held = shown.get(shown.size() - 1);
		assertEquals(held.replace("''", ""), clip.getString("rt"));
		assertTrue(ChatPaths.media.containsKey("/" + clip.getString("fname")));
		assertEquals(3, room.messageList.size());
		// a tap on it plays the recorded file (a player is given only the files recorded)
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(src -> null);
		for (java.io.File recorded : new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice").listFiles())
			org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(recorded.getAbsolutePath()),
					new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000000000, 0));
		d.click(messageRow(room, held).findViewById(2131231259));
		assertEquals(com.lanravo.image.VoiceRecorder.STATE_PLAYING, room.voiceRecorder.getState());
		assertTrue(room.adapter.animation.isRunning());
		// its popup opens on a long press, as any message's does
		assertTrue(d.longClick(messageRow(room, held).findViewById(2131231259)));
		assertTrue(d.texts().toString(), d.texts().contains("转发"));
	}

	/** Long-presses the bubble of the row showing this text and taps a word of its popup. */
	void popupAction(GroupChatActivity room, String text, String word) {
		android.view.View row = messageRow(room, text);
		android.view.View bubble = row.findViewById(2131231259);
		if (bubble == null || !bubble.isShown())
			bubble = row.findViewById(2131231242);
		assertTrue(d.longClick(bubble));
		d.clickText(word);
	}

	@Test
	public void deletesOwnMessageFromItsPopup() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me);
		GroupChatActivity room = enterRoom("备孕群");
		d.type("gc_input", "宝宝今天36周了").click("gc_send");
		d.type("gc_input", "有人一起去产检吗").click("gc_send");
		d.until(() -> hasText(ChatPaths.messages("1", "g1"), me, "有人一起去产检吗"));
		popupAction(room, "有人一起去产检吗", "删除");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定删除此信息", shadowOf(confirm).getMessage().toString());
		d.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> !hasText(ChatPaths.messages("1", "g1"), me, "有人一起去产检吗"));
		assertTrue(hasText(ChatPaths.messages("1", "g1"), me, "宝宝今天36周了"));
		assertTrue(!d.texts().contains("有人一起去产检吗"));
		// entered again, the room shows what its local store keeps: the deleted message is gone
		room = enterAgain("备孕群");
		messageRow(room, "宝宝今天36周了");
		assertTrue(d.texts().toString(), !d.texts().contains("有人一起去产检吗"));
		assertEquals(1, room.messageList.size());

		// copy and report from the same popup
		popupAction(room, "宝宝今天36周了", "复制");
		assertEquals("宝宝今天36周了", ((android.text.ClipboardManager) room.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
		popupAction(room, "宝宝今天36周了", "举报");
		d.until(() -> "举报成功！".equals(d.toast()));
		JSONObject report = reportOf(me);
		String kept = null;
		for (JSONObject m : ChatPaths.messages("1", "g1"))
			if ("宝宝今天36周了".equals(m.optString("text")))
				kept = m.getString("msgid");
		assertEquals(kept, report.getString("msgid"));
	}

	/** Long-presses the avatar of the row showing this text (another member's). */
	void pressAvatarOf(GroupChatActivity room, String text) {
		assertTrue(d.longClick(messageRow(room, text).findViewById(2131231241)));
	}

	@Test
	public void ownerPromotesAndRemovesMembersFromTheRoom() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", "x", "dad").getString("uid");
		String aunt = standin.StartPaths.newMember("aunt@example.com", "x", "aunt").getString("uid");
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me, dad, aunt);
		GroupChatActivity room = enterRoom("备孕群");
		otherSays(dad, "g1", "我是爸爸");
		otherSays(aunt, "g1", "我是阿姨");

		pressAvatarOf(room, "我是爸爸");
		d.click("gc_action_promote");
		d.until(() -> "设置成功！".equals(d.toast()));
		assertEquals("1", standin.GroupsPaths.members.get("g1").get(dad));
		assertEquals(android.view.View.GONE, room.actionPanel.getVisibility());

		pressAvatarOf(room, "我是阿姨");
		d.click("gc_action_remove");
		d.until(() -> "移除成功！".equals(d.toast()));
		assertTrue(!standin.GroupsPaths.members.get("g1").containsKey(aunt));
		// she is gone: a second try is refused, and no success is shown
		int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
		pressAvatarOf(room, "我是阿姨");
		d.click("gc_action_promote");
		assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
		assertTrue(!standin.GroupsPaths.members.get("g1").containsKey(aunt));
		assertEquals(android.view.View.GONE, room.actionPanel.getVisibility());
	}

	/** Long-presses the history row showing this text and taps a word of its popup. */
	void historyPopup(GroupChatMsgHistoryActivity history, String text, String word) {
		d.until(() -> shownRow(history.listView, text) != null);
		assertTrue(d.longClick(pressable(shownRow(history.listView, text))));
		d.clickText(word);
	}

	/** The part of a row that takes a long press. */
	static android.view.View pressable(android.view.View v) {
		if (v.isLongClickable() && v.hasOnLongClickListeners() && AppDriver.drawn(v))
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View found = pressable(((android.view.ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void historyReportsDeletesAndClears() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me);
		standin.GroupsPaths.groups.get("g1").put("lat", "31.23").put("lon", "121.47");
		// she is near it
		System.setProperty("standin.location", "31.2304,121.4737");
		enterRoom("备孕群");
		d.type("gc_input", "第一条").click("gc_send");
		d.type("gc_input", "第二条").click("gc_send");
		d.until(() -> hasText(ChatPaths.messages("1", "g1"), me, "第二条"));
		GroupChatDao store = new GroupChatDao(d.current());
		assertEquals(2, store.getRecentMessages(me, 10, "g1").size());

		// the room's history is on the group's page: from the groups near me
		d.click("gc_back");
		d.click("title_back_btn");
		d.click("RL_Group4"); // 附近群组
		d.until(GroupChatNear.class);
		d.until(() -> d.texts().contains("备孕群"));
		d.click(shownRow(((GroupChatNear) d.current()).listView, "备孕群").findViewById(R.id.layout_group_detail));
		d.until(GroupChatDetailMember.class);
		d.click("msg_history");
		GroupChatMsgHistoryActivity history = (GroupChatMsgHistoryActivity) d.until(GroupChatMsgHistoryActivity.class).current();
		// report one message and delete another from their popups
		historyPopup(history, "第二条", "举报");
		d.until(() -> "举报成功！".equals(d.toast()));
		JSONObject report = reportOf(me);
		historyPopup(history, "第一条", "删除");
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> !hasText(ChatPaths.messages("1", "g1"), me, "第一条"));
		d.click("clearButton");
		d.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		d.until(() -> "清除聊天记录成功!".equals(d.toast()));
		assertEquals(0, store.getRecentMessages(me, 10, "g1").size());
		// the server keeps where she cleared: the last message she had
		String last = null;
		for (JSONObject m : ChatPaths.messages("1", "g1"))
			if ("第二条".equals(m.optString("text")))
				last = m.getString("msgid");
		assertEquals(last, report.getString("msgid"));
		assertEquals(last, ChatPaths.cleared.get(me + "/1:g1"));
	}


	/** The device has a notification sound, and its player knows each clip's length. */
	static void notificationSound(GroupChatActivity room) throws Exception {
		java.io.File ding = new java.io.File(room.getCacheDir(), "ding.ogg");
		new java.io.FileOutputStream(ding).close();
		android.provider.Settings.System.putString(room.getContentResolver(), android.provider.Settings.System.NOTIFICATION_SOUND,
				android.net.Uri.fromFile(ding).toString());
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(src -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
	}
	/** Holds the talk button while the member speaks (the device writes the microphone's sound), then lets go. */
	void talk(long millis) throws Exception {
		android.view.View talk = d.reach(d.view("gc_talk"));
		long t = android.os.SystemClock.uptimeMillis();
		talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		d.settle(millis);
		for (java.io.File clip : new java.io.File(Environment.getExternalStorageDirectory(), "lmbang/voice").listFiles())
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(clip, true)) {
				out.write("#!AMR\n".getBytes());
			}
		talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + millis, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		d.settle();
	}

	@Test
	public void twoClipsInOneVisitBothReachTheOthers() throws Exception {
		String dad = standin.StartPaths.newMember("dad@example.com", "x", "dad").getString("uid");
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me, dad);
		// dad's client, in the room
		List<JSONObject> heard = new java.util.concurrent.CopyOnWriteArrayList<JSONObject>();
		final com.c.a.a.a.j[] his = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(GroupChatActivity.CHAT_SERVER + "?uid=" + dad, (e, c) -> his[0] = c);
		d.until(() -> his[0] != null);
		his[0].b("news", (event, args) -> heard.add(args.optJSONObject(0)));
		his[0].a("sub", new JSONArray().put(new JSONObject().put("gid", "g1").put("type", "1")));
		GroupChatActivity room = enterRoom("备孕群");
		// the device has a notification sound
		notificationSound(room);
		d.click("gc_voice_switch");
		talk(1200);
		talk(2200);
		d.until(() -> heard.size() == 2);
		his[0].b();
		assertEquals(2, heard.size());
		for (JSONObject m : heard) {
			assertEquals(me, m.getString("uid"));
			assertEquals("102", m.getString("mtype"));
			assertTrue(ChatPaths.media.containsKey("/" + new JSONObject(m.getString("ctt")).getString("fname")));
		}
		assertTrue(!new JSONObject(heard.get(0).getString("ctt")).getString("fname").equals(new JSONObject(heard.get(1).getString("ctt")).getString("fname")));
	}

	@Test
	public void sendsAPictureTheGalleryNamesByAContentAddress() throws Exception {
		d.signIn("mom@example.com", "secret1");
		group("g1", "备孕群", Login.getUid(d.current()));
		GroupChatActivity room = enterRoom("备孕群");
		java.io.File pic = new java.io.File(room.getCacheDir(), "baby.jpg");
		java.nio.file.Files.write(pic.toPath(), jpeg(40, 30));
		// the gallery's provider tells the file behind each of its content addresses
		ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
			public boolean onCreate() { return true; }
			public android.database.Cursor query(android.net.Uri u, String[] columns, String w, String[] a, String o) {
				android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
				c.addRow(new Object[] { pic.getPath() });
				return c;
			}
			public String getType(android.net.Uri u) { return "image/jpeg"; }
			public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
			public int delete(android.net.Uri u, String w, String[] a) { return 0; }
			public int update(android.net.Uri u, android.content.ContentValues v, String w, String[] a) { return 0; }
		});
		d.click("gc_picture");
		shadowOf(room).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
		d.until(GroupChatMsgImageActivity.class);
		d.click("ok");
		d.until(() -> ChatPaths.messages("1", "g1").size() == 1);
		String key = new JSONObject(ChatPaths.messages("1", "g1").get(0).getString("ctt")).getString("fname");
		assertEquals(pic.length(), ChatPaths.media.get("/" + key).length);
	}

	@Test
	public void mySecondPictureSentWhileTheRoomIsOpenOpensLargeAsItself() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		group("g1", "备孕群", me);
		GroupChatActivity room = enterRoom("备孕群");
		java.io.File pic = new java.io.File(room.getCacheDir(), "baby.jpg");
		java.nio.file.Files.write(pic.toPath(), jpeg(40, 30));
		// two pictures of mine, each from the gallery through its preview
		for (int n = 1; n <= 2; n++) {
			int sent = n;
			d.click("gc_picture");
			shadowOf(room).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), android.app.Activity.RESULT_OK,
					new Intent().setData(android.net.Uri.fromFile(pic)));
			d.until(GroupChatMsgImageActivity.class);
			d.click("ok");
			d.until(() -> ChatPaths.messages("1", "g1").size() == sent).settle(1000);
		}
		// a tap on the second, the newest row, opens it large
		d.click(d.row(room.messageListView, room.messageListView.getCount() - 1).findViewById(2131231259));
		GroupChatMsgImgActivity large = (GroupChatMsgImgActivity) d.until(GroupChatMsgImgActivity.class).current();
		assertTrue(d.texts().toString(), d.texts().contains("2/2"));
		assertEquals(new JSONObject(ChatPaths.messages("1", "g1").get(1).getString("ctt")).getString("fname"),
				((com.lanravo.model.PhotoRecord) large.messages.get(large.gallery.getSelectedItemPosition())).getRegion());
	}
}
