package com.lanravo.microlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
		StandIn.stop();
		StandIn.reset();
	}

	/** The other member, on a chat client of her own, writes to me in our private room. */
	void otherWrites(String uid, String to, String text) throws Exception {
		final com.c.a.a.a.j[] client = new com.c.a.a.a.j[1];
		com.c.a.a.a.j.c(SendSecretSmsNew.CHAT_SERVER + "?uid=" + uid, (e, c) -> client[0] = c);
		for (int i = 0; i < 50 && client[0] == null; i++)
			d.settle(50);
		assertNotNull("the other member's client connected", client[0]);
		JSONObject data = new JSONObject().put("mtype", "100").put("text", text).put("ctt", "").put("uid", uid)
				.put("uname", "dad").put("face", "").put("cid", "c" + System.nanoTime()).put("gid", to);
		client[0].a("pub", new JSONArray().put(new JSONObject().put("gid", to).put("type", "2").put("data", data)));
		d.settle(1500);
		client[0].b();
	}

	/** The texts of all the list's rows, as the user sees them scrolling through it. */
	static List<String> rows(android.widget.ListAdapter a, android.view.ViewGroup list) {
		List<String> out = new java.util.ArrayList<String>();
		for (int i = 0; a != null && i < a.getCount(); i++)
			AppDriver.collect(a.getView(i, null, list), out);
		return out;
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
		d.signIn("mom@example.com", "secret1");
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

		d.click("sss_clear");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle(2000);
		assertTrue(ChatPaths.cleared.containsKey(me + "/2:" + other));
		assertTrue(rows(chat.adapter, chat.listView).toString(), rows(chat.adapter, chat.listView).isEmpty());
		assertEquals(0, new com.lanravo.db.chat.SecretChatMsgDao(chat).getRecentMessages(me, 10, other).size());
	}
}
