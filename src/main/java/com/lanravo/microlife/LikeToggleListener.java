/*
 * Click listener for the like control; each click starts a new thread running LikeToggleWorker.
 */
package com.lanravo.microlife;

import android.view.View;

final class LikeToggleListener implements View.OnClickListener {
	final MicroDiaryDetailsActivity activity;

	LikeToggleListener(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		new Thread(new LikeToggleWorker(this)).start();
	}
}
