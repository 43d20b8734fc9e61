/*
 * Hides the popup's loading bar on the UI thread after a reply load for a non-author row, reaching
 * Topic through the load runnable and its popup listener.
 */
package com.lanravo.microlife;

import android.view.View;

final class LoadReplyRunnablePostHideLoadingRunnable implements Runnable {
	final LoadReplyRunnable owner;

	LoadReplyRunnablePostHideLoadingRunnable(LoadReplyRunnable runnable) {
		owner = runnable;
	}

	@Override
	public final void run() {
		owner.owner.owner.topic.loadingBar.setVisibility(View.GONE);
	}
}
