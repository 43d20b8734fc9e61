package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastRunnable implements Runnable {
	final Bang bang;

	TimeoutToastRunnable(Bang bang) {
		this.bang = bang;
	}

	/**
	 * Shows the timeout toast and still refreshes the list so the view leaves its loading state.
	 */
	public final void run() {
		Toast.makeText(bang, "请求超时", Toast.LENGTH_LONG).show();
		bang.refreshList();
	}
}
