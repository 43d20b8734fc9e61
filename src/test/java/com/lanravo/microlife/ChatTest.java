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
	}

	/** Opens the room as the group list does (GroupItemClickListener). */
	GroupChatActivity openRoom(String gid, String title) {
		Intent i = new Intent(d.current(), GroupChatActivity.class).putExtra("gid", gid).putExtra("groupTitle", title)
				.putExtra("flag", "GroupChatMy");
		d.open(i).settle(2000);
		return (GroupChatActivity) d.current();
	}

	/** Another member of the room, on a chat client of her own, says something. */
	void otherSays(String uid, String gid, String text) throws Exception {
		final com.c.a.a.a.j[] client = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(GroupChatActivity.CHAT_SERVER + "?uid=" + uid, (e, c) -> client[0] = c);
		for (int i = 0; i < 50 && client[0] == null; i++)
			d.settle(50);
		assertNotNull("the other member's client connected", client[0]);
		JSONObject data = new JSONObject().put("mtype", "100").put("text", text).put("ctt", "").put("uid", uid)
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
		GroupChatActivity room = openRoom("g1", "备孕群");
		assertTrue(d.texts().contains("备孕群"));

		d.type("gc_input", "大家好").click("gc_send");
		d.type("gc_input", "ef0001ef 早").click("gc_send");
		d.settle(1500);
		assertTrue(hasText(ChatPaths.messages("1", "g1"), me, "大家好"));
		assertTrue(hasText(ChatPaths.messages("1", "g1"), me, "ef0001ef 早"));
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
	}

	@Test
	public void historyClearsAllOnTheServerAndLocally() throws Exception {
		d.signIn("mom@example.com", "secret1");
		String me = Login.getUid(d.current());
		openRoom("g1", "备孕群");
		d.type("gc_input", "第一条").click("gc_send");
		d.type("gc_input", "第二条").click("gc_send");
		d.settle(1500);
		GroupChatDao store = new GroupChatDao(d.current());
		assertEquals(2, store.getRecentMessages(me, 10, "g1").size());

		d.open(new Intent(d.current(), GroupChatMsgHistoryActivity.class).putExtra("gid", "g1").putExtra("type", "1"));
		d.settle(1500);
		d.click("clearButton");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(2000);
		assertEquals("清除聊天记录成功!", d.toast());
		assertEquals(0, store.getRecentMessages(me, 10, "g1").size());
		assertEquals(ChatPaths.messages("1", "g1").get(1).getString("msgid"), ChatPaths.cleared.get(me + "/1:g1"));
	}
}
