/*
 * Runnable that hides refreshButton and shows sameAgeListView on Fu_jin_la_ma;
 * FuJinLaMaSwitchToLoadingTask does the opposite.
 */
package com.lanravo.microlife;

import android.view.View;

final class FuJinLaMaSwitchToListTask implements Runnable {

	FuJinLaMaSwitchToListTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	public final void run() {

        activity.refreshButton.setVisibility(View.GONE);
		activity.sameAgeListView.setVisibility(View.VISIBLE);

	}

    final Fu_jin_la_ma activity;

}
