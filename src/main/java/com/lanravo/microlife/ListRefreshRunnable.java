/*
 * A Runnable that only calls the list activity's refresh, so that call can be passed on as a task.
 */
package com.lanravo.microlife;

/** list刷新Runnable */
final class ListRefreshRunnable implements Runnable {

	final Fu_jin_la_ma_list activity;

	ListRefreshRunnable(final Fu_jin_la_ma_list activity) {
		this.activity = activity;

	}

	@Override
	public final void run() {
		activity.refresh();

	}
}
