/*
 * Runnable that calls refreshDetails on the details activity, doing nothing once the activity's
 * stopped flag is set.
 */
package com.lanravo.microlife;

final class DeferredLoadTask implements Runnable {
	final MicroDiaryDetailsActivity activity;

	DeferredLoadTask(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.stopped) {
			activity.refreshDetails();
		}
	}
}
