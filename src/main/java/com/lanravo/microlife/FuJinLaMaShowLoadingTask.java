/*
 * Runnable that makes the loadingLayout of Fu_jin_la_ma visible when it runs.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaShowLoadingTask implements Runnable {

	FuJinLaMaShowLoadingTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

    final Fu_jin_la_ma activity;
}
