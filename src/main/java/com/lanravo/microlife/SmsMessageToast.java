/*
 * Shows the message string captured at construction as a long toast over the SendSecretSmsNew
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示消息
 * 
 */
final class SmsMessageToast implements Runnable {

	final SendSecretSmsNew activity;
	private final String message;

	SmsMessageToast(SendSecretSmsNew sendSecretSmsNew, String message) {
		activity = sendSecretSmsNew;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
