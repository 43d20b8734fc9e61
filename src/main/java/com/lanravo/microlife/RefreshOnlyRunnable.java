/*
 * Runnable that only calls dismissLoading on the details activity when run.
 */
package com.lanravo.microlife;

final class RefreshOnlyRunnable implements Runnable {
	final MicroDiaryDetailsActivity activity;

	RefreshOnlyRunnable(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.dismissLoading();
	}
}
