/*
 * Runnable whose only action is calling dismissLoading on the details activity.
 */
package com.lanravo.microlife;

final class RefreshRunnable implements Runnable {
	final MicroDiaryDetailsActivity activity;

	RefreshRunnable(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.dismissLoading();
	}
}
