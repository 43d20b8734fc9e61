/*
 * Runnable that shows a long request-failed toast for an exception captured at construction.
 */
package com.lanravo.adapter;

import android.widget.Toast;

final class RequestFailedToast implements Runnable {
	RequestFailedToast(BangListAdapter owner, Exception error) {
		this.host = owner;
		this.error = error;
	}
	final BangListAdapter host;
	private final Exception error;
	@Override
	public final void run() {
		// The toast shows only when getMessage is null; an exception with any message leaves run
		// silent.
		if (this.error.getMessage() == null
				|| this.error.getMessage().toString() == null)
			Toast.makeText(this.host.context, "请求失败", 1).show();
	}
}
