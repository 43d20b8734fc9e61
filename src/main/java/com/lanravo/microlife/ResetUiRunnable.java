package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading view once the request has been answered.
 */
final class ResetUiRunnable implements Runnable {
	final MoveTopic owner;

	ResetUiRunnable(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		owner.loadingLayout.setVisibility(View.GONE);
	}
}
