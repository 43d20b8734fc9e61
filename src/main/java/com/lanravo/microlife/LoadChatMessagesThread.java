package com.lanravo.microlife;

import android.os.Message;

/**
 * Reads the first page of stored messages for this user and group, then posts it with 257 to
 * uiHandler, which puts it in messageList in place of the rows it holds.
 */
final class LoadChatMessagesThread extends Thread {

	final GroupChatHandler handler;

	LoadChatMessagesThread(GroupChatHandler messageHandler) {
		this.handler = messageHandler;
	}

	@Override
	public final void run() {
		try {
			// The offset is reset to 0 before the query so it reads the first page.
			this.handler.activity.pageOffset = 0;
			this.handler.activity.tempGroupChatMsgDbs.clear();
			this.handler.activity.tempGroupChatMsgDbs = this.handler.activity.messageStore
					.getMessagesPage(Login.getUid(handler.activity),
							this.handler.activity.pageOffset,
							this.handler.activity.groupId);
			String uid = "Login.getUid(GroupChatActivity.this)" + Login.getUid(handler.activity);
			String chatMsgs = "mgroupChatMsgDbs.size()" + this.handler.activity.tempGroupChatMsgDbs.size();
			Message resultMsg = Message.obtain();
			resultMsg.what = 257;
			// The adapter shows messageList, so the handler puts these rows in it on the UI thread.
			resultMsg.obj = this.handler.activity.tempGroupChatMsgDbs;
			this.handler.activity.handler.sendMessage(resultMsg);
		} catch (Exception e) {
			// On any exception 257 is not posted, so the list is not refreshed.
			e.printStackTrace();
		}
	}
}
