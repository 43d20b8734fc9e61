/*
 * Runnable that only calls refreshAdapters on the Fu_jin_la_ma activity it holds.
 */
package com.lanravo.microlife;

final class FuJinLaMaRefreshFinishTask implements Runnable {

	FuJinLaMaRefreshFinishTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.refreshAdapters();
	}

    final Fu_jin_la_ma activity;
}
