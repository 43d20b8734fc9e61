/*
 * Forwards recording broadcasts to the activity's voice helper: an is_recording extra becomes
 * state 1 or 0, and otherwise an error_code extra goes to notifyError.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsSendReceiver extends BroadcastReceiver {

	final SendSecretSmsNew activity;

	private SmsSendReceiver(SendSecretSmsNew a) {
		super();
		activity = a;
	}

	SmsSendReceiver(SendSecretSmsNew a, byte b) {
		this(a);
	}

	public final void onReceive(Context context, Intent intent) {

		if (intent.hasExtra("is_recording")) {
			boolean isRecording = intent.getBooleanExtra(
					"is_recording", false);
			activity.voiceHelper.setState(isRecording ? 1 : 0);
		} else if (intent.hasExtra("error_code")) {
			int errorCode = intent.getIntExtra(
					"error_code", 0);
			activity.voiceHelper.notifyError(errorCode);
		}
	}
}
