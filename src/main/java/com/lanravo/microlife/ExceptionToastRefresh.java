/*
 * Shows the exception's message as a long toast on the list activity, or a fixed request-failed
 * text when there is no message. In both cases it then calls refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ExceptionToastRefresh implements Runnable {
	private final Exception exception;
	private final Fu_jin_la_ma_list activity;

	ExceptionToastRefresh(Fu_jin_la_ma_list activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	public final void run() {
		if ((this.exception.getMessage() != null)
				&& (this.exception.getMessage().toString() != null)) {
			Toast.makeText(this.activity,
					this.exception.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(this.activity, "请求失败", 1).show();
		}
		this.activity.refresh();
	}
}
