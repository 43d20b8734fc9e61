/*
 * Runnable that calls the static loadDetails with the activity, skipped once the activity's
 * stopped flag is set.
 */
package com.lanravo.microlife;

final class LoadWhenIdleTask implements Runnable {
	final MicroDiaryDetailsActivity activity;

	LoadWhenIdleTask(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!activity.stopped) {
			MicroDiaryDetailsActivity.loadDetails(activity);
		}
	}
}
