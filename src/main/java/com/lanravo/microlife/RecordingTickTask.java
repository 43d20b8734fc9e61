/*
 * Timer task that sends a what = 1 message to tickHandler; it is scheduled every second, after one
 * second, when a voice clip is rejected as too short.
 */
package com.lanravo.microlife;

import android.os.Message;

import java.util.TimerTask;

final class RecordingTickTask extends TimerTask {
	final VoiceRecordTouchListener outer;

	RecordingTickTask(VoiceRecordTouchListener voicerecordtouchlistener) {
		super();
		this.outer = voicerecordtouchlistener;
	}

	public final void run() {
		Message message = new Message();
		message.what = 1;
		outer.outer.tickHandler.sendMessage(message);
	}
}
