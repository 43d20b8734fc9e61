/*
 * Shows a given message as a long toast on the keyword search screen; Toast needs a Looper thread,
 * such as the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class KeywordErrorRunnable implements Runnable {
	final SearchTopicInBang activity;
	private final String message;
	
	KeywordErrorRunnable(SearchTopicInBang activity, String message) {
		this.activity = activity;
		this.message = message;

	}

	@Override
	public final void run() {
		Toast.makeText(activity,message, 1).show();
	}
}
