/*
 * Worker thread that calls loadMyBang with the given string off the calling thread and reports the
 * boolean result to errorHandler as a what code.
 */
package com.lanravo.microlife;

import android.os.Message;

final class ValidateThread extends Thread {
	final WoDeBangActivity activity;
	/**
	 * Passed unchanged as loadMyBang's argument.
	 */
	private final String token;

	ValidateThread(WoDeBangActivity wodebangactivity, String s) {
		activity = wodebangactivity;
		token = s;
	}

	@Override
	public final void run() {
		// true sends 292 and false sends 293. The handler decides what each code does on its own
		// thread.
		if (activity.loadMyBang(token)) {
			// Message.obtain takes a message from the shared pool instead of allocating a new one.
			Message message = Message.obtain();
			message.what = 292;
			activity.errorHandler.sendMessage(message);
		} else {
			Message message = Message.obtain();
			message.what = 293;
			activity.errorHandler.sendMessage(message);
		}
	}
}
