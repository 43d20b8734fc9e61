package com.lanravo.microlife;

import android.os.Message;

/**
 * Reloads the first page of stored messages for this user and group, then posts 257 to uiHandler.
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
			// Both lists are cleared from this worker thread while the UI adapter may still hold
			// messageList.
			this.handler.activity.messageList.clear();
			this.handler.activity.tempGroupChatMsgDbs = this.handler.activity.messageStore
					.getMessagesPage(Login.getUid(handler.activity),
							this.handler.activity.pageOffset,
							this.handler.activity.groupId);
			String uid = "Login.getUid(GroupChatActivity.this)" + Login.getUid(handler.activity);
			String chatMsgs = "mgroupChatMsgDbs.size()" + this.handler.activity.tempGroupChatMsgDbs.size();
			this.handler.activity.addMessages(this.handler.activity.tempGroupChatMsgDbs);
			Message resultMsg = Message.obtain();
			resultMsg.what = 257;
			this.handler.activity.handler.sendMessage(resultMsg);
		} catch (Exception e) {
			// On any exception 257 is not posted, so the list is not refreshed.
			e.printStackTrace();
		}
	}
}
