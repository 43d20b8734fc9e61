package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading view.
 */
final class RefreshUiRunnable implements Runnable {
	final MoveTopic owner;

	RefreshUiRunnable(MoveTopic host) {
		owner = host;
	}

	@Override
	public final void run() {
		owner.loadingLayout.setVisibility(View.GONE);
	}
}
