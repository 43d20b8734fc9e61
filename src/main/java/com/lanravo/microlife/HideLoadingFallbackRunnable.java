/*
 * Hides the photo popup's progress bar on the UI thread once remote image loading ends, reaching
 * the activity through the task's click listener.
 */
package com.lanravo.microlife;

import android.view.View;

final class HideLoadingFallbackRunnable implements Runnable {
	final ImageLoadTask task;
	

	HideLoadingFallbackRunnable(ImageLoadTask imageLoadTask) {
		this.task = imageLoadTask;
	}

	@Override
	public final void run() {
		this.task.task.owner.notification.popupProgress.setVisibility(View.GONE);
	}
}
