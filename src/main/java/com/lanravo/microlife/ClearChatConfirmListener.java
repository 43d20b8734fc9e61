/*
 * After the user confirms, starts a ClearChatRunnable thread to delete the chat records. Without
 * waiting for it, this listener empties the on-screen list and binds a fresh adapter, so the view
 * clears before the deletion finishes.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

import com.lanravo.adapter.PrivateChatAdapter;

final class ClearChatConfirmListener implements android.content.DialogInterface.OnClickListener {
	final SendSecretSmsNew outer;

	ClearChatConfirmListener(SendSecretSmsNew sendsecretsmsnew) {
		super();
		this.outer = sendsecretsmsnew;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		Thread thread = (new Thread(new ClearChatRunnable(this)));
		thread.start();
		outer.messages.clear();
		outer.adapter = new PrivateChatAdapter(outer, outer.messages, outer.useCache, outer.voiceHelper, outer,
				outer.userInfo, outer.groupId, outer.chatDb, outer.connection);
		outer.listView.setAdapter(outer.adapter);
	}
}
