/*
 * Timer task that sends a what = 1 message to timeoutHandler; VoiceRecordTouchListener schedules
 * it to fire every 60 seconds after a first 60-second delay.
 */
package com.lanravo.microlife;

import android.os.Message;

import java.util.TimerTask;

final class PeriodicTask extends TimerTask {
	final VoiceRecordTouchListener outer;

	PeriodicTask(VoiceRecordTouchListener voicerecordtouchlistener) {
		super();
		this.outer = voicerecordtouchlistener;
	}

	public final void run() {
		Message message = new Message();
		message.what = 1;
		outer.outer.timeoutHandler.sendMessage(message);
	}
}
