/*
 * Handler for an update flow on WoDeBangActivity. Code 1 pushes the current progress field into
 * updateProgress, and code 2 calls installApk.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	final WoDeBangActivity activity;

	ProgressHandler(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Any what other than 1 or 2 is ignored without effect.
		switch (message.what) {
		case 1: // '\001'
			// Reads activity.progress when the message is handled, so other code must set that
			// field before it sends code 1.
			activity.updateProgress.setProgress(activity.progress);
			break;

		case 2: // '\002'
			activity.installApk();
			break;
		}
	}
}
