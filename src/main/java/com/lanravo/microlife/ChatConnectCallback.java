/*
 * Handles the result of opening the chat connection for the activity it holds. On failure it may
 * show the disconnected status and reload the shown history from the local database. On success it
 * hands the activity to the connection under four interface types, keeps the connection in
 * userInfo.publisher and connection, and sends a group subscription. It then chains a second call
 * on "/chat", whose result goes to ChatConnectCompletedCallback.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.adapter.PrivateChatAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatConnectCallback implements com.c.a.a.a.b {
	final SendSecretSmsNew outer;

	ChatConnectCallback(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void a(Exception ex, com.c.a.a.a.j asyncloader) {
		if (ex != null) {
			Log.v("tag", (new StringBuilder("ex")).append(ex).toString());
			if (outer.disconnected)
				outer.statusView.setText("服务器断开中...");
			try {
				// The reload only runs with history enabled, a group id and a non-empty list; any
				// exception inside it is printed and ignored.
				if (outer.historyEnabled && outer.groupId != null) {
					if (!outer.messages.isEmpty()) {
						outer.dbMessages.clear();
						// Read before clear(), which would make the size 0, so the reload asks for
						// as many recent rows as were on screen: 20 shown messages reload the
						// latest 20.
						int i = outer.messages.size();
						outer.messages.clear();
						outer.dbMessages = outer.chatDb.getRecentMessages(Login.getUid(outer), i, outer.groupId);
						(new StringBuilder("tempGroupChatMsgDbs.size()")).append(outer.dbMessages.size()).toString();
						outer.loadMessages(outer.dbMessages);
						outer.firstLoad = false;
						// A new adapter is built over the refilled messages, and selecting
						// position size() scrolls the list to its end.
						outer.adapter = new PrivateChatAdapter(outer, outer.messages, outer.useCache, outer.voiceHelper,
								outer, outer.userInfo, outer.groupId, outer.chatDb, outer.connection);
						outer.listView.setAdapter(outer.adapter);
						outer.listView.setSelection(outer.messages.size());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			asyncloader.a((com.c.a.a.a.c) outer);
			asyncloader.a((com.c.a.a.a.d) outer);
			asyncloader.a((com.c.a.a.a.h) outer);
			asyncloader.a((com.c.a.a.a.ag) outer);
			asyncloader.a("news", outer);

			outer.userInfo.publisher = asyncloader;
			outer.connection = asyncloader;
			// The subscription payload is a one-element array [{"gid": groupId, "type": "2"}]; a
			// JSONException while filling it is only printed, and the array is still sent.
			JSONArray jSONArray = new JSONArray();
			JSONObject jSONObject = new JSONObject();
			try {
				jSONObject.put("gid", outer.groupId);
				jSONObject.put("type", "2");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jSONArray.put(jSONObject);
			Log.v("tag", (new StringBuilder(jSONArray + "")).append("jSONArray").toString());
			asyncloader.a("sub", jSONArray);
			asyncloader.a("/chat", new ChatConnectCompletedCallback(this));
			asyncloader.b("msg", outer);

			outer.prefs.edit().putBoolean("connect_or", true).commit();
			Log.v("tag", "ex777");
		}

	}
}
