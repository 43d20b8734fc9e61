/*
 * Calls the list activity's loadList with true and does nothing else.
 */
package com.lanravo.microlife;

final class ShowLoadingTask implements Runnable {
	private final Fu_jin_la_ma_list activity;

	ShowLoadingTask(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.loadList(true);
	}
}
