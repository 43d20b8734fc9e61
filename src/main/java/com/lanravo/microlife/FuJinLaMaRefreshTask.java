/*
 * Runnable that calls fetchNearby with false and then refreshAdapters on Fu_jin_la_ma, in that
 * order.
 */
package com.lanravo.microlife;

final class FuJinLaMaRefreshTask implements Runnable {

	FuJinLaMaRefreshTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.fetchNearby(Boolean.valueOf(false));
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
