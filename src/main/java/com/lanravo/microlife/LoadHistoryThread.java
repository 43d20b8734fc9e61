/*
 * Background thread that reloads chat history from the first page. It resets pageIndex to 0,
 * fetches that page from chatDb for the current user and group, and passes it to loadMessages. It
 * then copies pendingPage into loadedPage and signals uiHandler with code 378.
 */
package com.lanravo.microlife;

import android.os.Message;

final class LoadHistoryThread extends Thread {
	final SendSecretSmsNew outer;

	LoadHistoryThread(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {
		try {
			outer.pageIndex = 0;
			outer.dbMessages.clear();
			outer.messages.clear();
			outer.dbMessages = outer.chatDb.getMessagesPage(Login.getUid(outer), outer.pageIndex, outer.groupId);
			(new StringBuilder("Login.getUid(SendSecretSmsNew.this)")).append(Login.getUid(outer)).toString();
			(new StringBuilder("mgroupChatMsgDbs.size()")).append(outer.dbMessages.size()).toString();
			outer.loadMessages(outer.dbMessages);
			outer.loadedPage = outer.pendingPage;
			Message message = Message.obtain();
			message.what = Constant378;
			outer.uiHandler.sendMessage(message);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	final private static int Constant378 = 378;
}
