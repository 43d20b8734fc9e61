package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the popup loading bar; must run on the UI thread.
 */
final class HideLoadingRunnable22 implements Runnable {
	final LoadReplyRunnable owner;

	HideLoadingRunnable22(LoadReplyRunnable runnable) {
		owner = runnable;
	}

	@Override
	public final void run() {
		owner.owner.owner.topic.loadingBar.setVisibility(View.GONE);
	}
}
