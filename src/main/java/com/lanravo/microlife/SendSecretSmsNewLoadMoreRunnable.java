/*
 * Loads the next page of chat history. It advances pageIndex, fetches that page for the current
 * user and group, hands the rows to loadMessages, and reports to uiHandler with code 331 when rows
 * came back or 332 when none did.
 */
package com.lanravo.microlife;

import android.os.Message;

final class SendSecretSmsNewLoadMoreRunnable implements Runnable {
	final SendSecretSmsNew outer;

	SendSecretSmsNewLoadMoreRunnable(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void run() {
		outer.pageIndex++;
		outer.dbMessages.clear();
		outer.fetchedCount = 0;
		outer.dbMessages = outer.chatDb.getMessagesPage(Login.getUid(outer), outer.pageIndex, outer.groupId);
		(new StringBuilder("tempGroupChatMsgDbs---")).append(outer.dbMessages.size()).toString();
		outer.loadMessages(outer.dbMessages);
		(new StringBuilder("+++isFirstGet++++")).append(outer.firstLoad).toString();
		// fetchedCount stays 0 during the fetch and then holds the page size. pageIndex is not
		// rolled back on an empty page, so moving from 2 to 3 and finding nothing leaves it at 3.
		outer.fetchedCount = outer.dbMessages.size();
		if (outer.dbMessages.size() > 0) {
			Message message = Message.obtain();
			message.what = Constant331;
			outer.uiHandler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = Constant332;
			outer.uiHandler.sendMessage(message);
		}
	}

	final private static int Constant331 = 331;
	final private static int Constant332 = 332;
}
