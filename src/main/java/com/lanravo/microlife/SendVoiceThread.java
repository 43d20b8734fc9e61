/*
 * Background thread that stores one voice message request in chatDb under the current user's uid,
 * keeping the database write off the UI thread.
 */
package com.lanravo.microlife;

import com.lanravo.model.ExifInfo;

final class SendVoiceThread extends Thread {
	final VoiceRecordTouchListener outer;

	private final ExifInfo request;

	SendVoiceThread(VoiceRecordTouchListener voicerecordtouchlistener, ExifInfo exifInfo) {
		super();
		outer = voicerecordtouchlistener;
		request = exifInfo;
	}

	public final void run() {
		outer.outer.chatDb.insertMessage(this.request, Login.getUid(outer.outer));

	}
}
