/*
 * Runnable that, when run, shows a fixed text as a short toast (duration 0) on the Bang activity
 * it holds.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTopicsBusyToast implements Runnable {

	BangTopicsBusyToast(Bang bang) {
		activity = bang;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u540E\u518D\u8BD5!", 0).show();
	}

    final Bang activity;

}
