/*
 * Posted to the UI thread by ClearChatRunnable when clearRecords returns true; shows a short
 * success toast and calls refreshList on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ClearChatSuccessRunnable implements Runnable {
	final ClearChatRunnable outer;

	ClearChatSuccessRunnable(ClearChatRunnable clearchatrunnable) {
		super();
		this.outer = clearchatrunnable;
	}

	public final void run() {
		Toast.makeText(outer.outer.outer, "清除聊天记录成功!", Toast.LENGTH_SHORT).show();
		outer.outer.outer.refreshList();
	}
}
