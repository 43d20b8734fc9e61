/*
 * Reports a failed request on JiaRuDeMamaBang as a long Toast and then calls notifyChange. The
 * Toast shows the exception's message, or 请求失败 (request failed) when there is none.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowErrorRefreshRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	private final Exception exception;

	/**
	 * exception must not be null, because run calls getMessage on it.
	 */
	ShowErrorRefreshRunnable(JiaRuDeMamaBang jiaRuDeMamaBang, Exception exception) {
		this.activity = jiaRuDeMamaBang;
		this.exception = exception;
	}

	@Override
	public final void run() {
		if (exception.getMessage() == null || exception.getMessage().toString() == null) {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
		activity.notifyChange();
	}
}
