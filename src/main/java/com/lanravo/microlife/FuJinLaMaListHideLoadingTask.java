/*
 * Calls the list activity's loadList with false and does nothing else.
 */
package com.lanravo.microlife;

final class FuJinLaMaListHideLoadingTask implements Runnable {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListHideLoadingTask(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.loadList(false);
	}
}
