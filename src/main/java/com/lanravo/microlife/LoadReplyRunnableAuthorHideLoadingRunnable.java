/*
 * Hides the popup's loading bar on the UI thread after an author-row reply load, reaching Topic
 * through the load runnable and its popup listener.
 */
package com.lanravo.microlife;

import android.view.View;

final class LoadReplyRunnableAuthorHideLoadingRunnable implements Runnable {
	final LoadReplyRunnable owner;

	LoadReplyRunnableAuthorHideLoadingRunnable(LoadReplyRunnable runnable) {
		owner = runnable;
	}

	@Override
	public final void run() {
		owner.owner.owner.topic.loadingBar.setVisibility(View.GONE);
	}
}
