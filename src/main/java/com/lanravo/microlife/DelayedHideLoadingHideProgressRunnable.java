/*
 * Runs after DelayedHideLoading's delay and sets the activity's loading layout to GONE (8), hiding
 * it.
 */
package com.lanravo.microlife;

final class DelayedHideLoadingHideProgressRunnable implements Runnable {
	private final DelayedHideLoading outer;

	DelayedHideLoadingHideProgressRunnable(DelayedHideLoading outer) {
		this.outer = outer;
	}

	public final void run() {
		this.outer.activity.loadingLayout.setVisibility(8);
	}
}
