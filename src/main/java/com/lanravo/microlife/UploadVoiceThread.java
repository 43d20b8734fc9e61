/*
 * Started by GroupChatHandler case 333. It inserts the activity's voiceInfo into messageStore
 * under the logged-in uid, then calls uploadVoice with the file, file name, timestamp and duration
 * in seconds as text. voiceInfo, voiceFileName and voiceDuration are read from the activity when
 * the thread runs, so they must not change before then.
 */
package com.lanravo.microlife;

import java.io.File;

final class UploadVoiceThread extends Thread {

	final GroupChatHandler handler;
	private final String cid;
	private final File file;

	UploadVoiceThread(GroupChatHandler messageHandler, File voiceFile,
			String timestamp) {
		this.handler = messageHandler;
		this.file = voiceFile;
		// Holds the bare timestamp key from case 333, not the cid-prefixed string built there.
		this.cid = timestamp;
	}

	@Override
	public final void run() {
		this.handler
				.activity
				.messageStore
				.insertMessage(this.handler.activity.voiceInfo,
						Login.getUid(this.handler.activity));
		if (this.handler.activity.hasToken()) {
			this.handler.activity
					.uploadVoice(
							this.file,
							this.handler.activity.voiceFileName,
							this.cid,
							new StringBuilder(
									String.valueOf(
											this.handler.activity.voiceDuration))
									.toString());
		} else {
			this.handler.activity
					.uploadVoice(
							this.file,
							this.handler.activity.voiceFileName,
							this.cid,
							new StringBuilder(
									String.valueOf(
											this.handler.activity.voiceDuration))
									.toString());
		}
	}

}
