/*
 * Runnable that shows refreshButton and hides sameAgeListView on Fu_jin_la_ma, the reverse of
 * FuJinLaMaSwitchToListTask.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaSwitchToLoadingTask implements Runnable {

	FuJinLaMaSwitchToLoadingTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {
        activity.refreshButton.setVisibility(View.VISIBLE);
		activity.sameAgeListView.setVisibility(View.GONE);
	}

    final Fu_jin_la_ma activity;
}
