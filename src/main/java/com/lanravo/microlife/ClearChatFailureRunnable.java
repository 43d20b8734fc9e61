/*
 * Posted to the UI thread by ClearChatRunnable when clearRecords returns false; shows a short
 * failure toast and calls refreshList on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ClearChatFailureRunnable implements Runnable {
	final ClearChatRunnable outer;

	ClearChatFailureRunnable(ClearChatRunnable clearchatrunnable) {
		super();
		this.outer = clearchatrunnable;
	}

	public final void run() {
		Toast.makeText(outer.outer.outer, "清除聊天记录失败!", Toast.LENGTH_SHORT).show();
		outer.outer.outer.refreshList();
	}
}
