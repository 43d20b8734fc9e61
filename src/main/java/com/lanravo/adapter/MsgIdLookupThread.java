/*
 * Background thread started when an unread voice message is played; it passes the message title to
 * markAsRead on the adapter's accountInfo, keeping that call off the thread that started it.
 */
package com.lanravo.adapter;

import com.lanravo.model.PhotoRecord;

class MsgIdLookupThread extends Thread {
	final VoicePlayClickListener owner;
	private final PhotoRecord message;

	MsgIdLookupThread(VoicePlayClickListener voicePlayClickListener,
			PhotoRecord message2) {
		owner = voicePlayClickListener;
		message = message2;
	}

	@Override
	public void run() {
		String msgid = "b"
				+ owner.adapter.accountInfo.markAsRead(message
						.getTitle());

	}
}
