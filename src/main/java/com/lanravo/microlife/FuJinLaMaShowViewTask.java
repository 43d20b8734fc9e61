/*
 * Runnable that, when run, sets the loadingLayout of Fu_jin_la_ma to VISIBLE.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaShowViewTask implements Runnable {

	FuJinLaMaShowViewTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

    final Fu_jin_la_ma activity;
}
