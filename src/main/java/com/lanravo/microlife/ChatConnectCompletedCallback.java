/*
 * Handles the result of the "/chat" call chained by ChatConnectCallback, reaching the activity
 * through outer.outer. Failure repeats the connect callback's handling: the status text when
 * disconnected, then a reload of as many recent messages as were shown. Success resets retryCount
 * to 0, shows connectedText, and hands the activity to the connection under four interface types
 * plus the "a message" key.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.adapter.PrivateChatAdapter;

final class ChatConnectCompletedCallback implements com.c.a.a.a.b {
	final ChatConnectCallback outer;

	ChatConnectCompletedCallback(ChatConnectCallback chatconnectcallback) {
		super();
		this.outer = chatconnectcallback;
	}

	public final void a(Exception e, com.c.a.a.a.j asyncloader) {
		if (e != null) {
			Log.v("tag", (new StringBuilder("ex.printStackTrace()")).append(e).toString());
			e.printStackTrace();
			if (outer.outer.disconnected)
				outer.outer.statusView.setText("服务器断开中...");
			try {
				// Runs only with history enabled, a group id and a non-empty list; any exception
				// inside it is printed and ignored.
				if (outer.outer.historyEnabled && outer.outer.groupId != null) {
					if (!outer.outer.messages.isEmpty()) {
						outer.outer.dbMessages.clear();
						// Read before clear(), which would make the size 0; 15 shown messages
						// reload the latest 15.
						int i = outer.outer.messages.size();
						outer.outer.messages.clear();
						outer.outer.dbMessages = outer.outer.chatDb.getRecentMessages(Login.getUid(outer.outer), i, outer.outer.groupId);
						(new StringBuilder("tempGroupChatMsgDbs.size()")).append(outer.outer.dbMessages.size())
								.toString();
						outer.outer.loadMessages(outer.outer.dbMessages);
						outer.outer.firstLoad = false;
						outer.outer.adapter = new PrivateChatAdapter(outer.outer, outer.outer.messages,
								outer.outer.useCache, outer.outer.voiceHelper, outer.outer, outer.outer.userInfo,
								outer.outer.groupId, outer.outer.chatDb, outer.outer.connection);
						outer.outer.listView.setAdapter(outer.outer.adapter);
						outer.outer.listView.setSelection(outer.outer.messages.size());
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			outer.outer.retryCount = 0;
			outer.outer.statusView.setText(outer.outer.connectedText);
			Log.v("tag", "onConnectCompleted");
			asyncloader.a((com.c.a.a.a.c) outer.outer);
			asyncloader.a((com.c.a.a.a.d) outer.outer);
			asyncloader.a((com.c.a.a.a.h) outer.outer);
			asyncloader.a((com.c.a.a.a.ag) outer.outer);
			asyncloader.a("a message", outer.outer);
		}
	}
}
