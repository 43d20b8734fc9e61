/*
 * Shows the given message as a long toast (duration 1), then calls the list activity's refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** toast提示,并刷新列表的Runnable */
final class FuJinLaMaListMessageToastRunnable implements Runnable {

	final Fu_jin_la_ma_list activity;

	private final String message;

	FuJinLaMaListMessageToastRunnable(final Fu_jin_la_ma_list activity,
			final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, 1).show();
		activity.refresh();

	}
}
