/*
 * Runnable for that background thread; it only posts a LikeStateUpdater to the activity's UI
 * thread, where the toggle itself runs.
 */
package com.lanravo.microlife;

final class LikeToggleWorker implements Runnable {
	final LikeToggleListener listener;

	LikeToggleWorker(final LikeToggleListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.runOnUiThread(new LikeStateUpdater(this));
	}
}
