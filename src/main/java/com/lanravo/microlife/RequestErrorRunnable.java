package com.lanravo.microlife;

import android.widget.Toast;

final class RequestErrorRunnable implements Runnable {
	final Bang bang;
	private final Exception error;

	RequestErrorRunnable(Bang bang, Exception error) {
		this.bang = bang;
		this.error = error;
	}

	/**
	 * Shows the exception message if there is one, else a generic failure toast; the list is
	 * refreshed in both cases.
	 */
	public final void run() {
		if (error.getMessage() != null
				&& error.getMessage().toString() != null) {
			Toast.makeText(bang, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(bang, "请求失败", Toast.LENGTH_LONG).show();
		}
		bang.refreshList();
	}
}
