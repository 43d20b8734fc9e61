/*
 * Hides the photo popup's progress bar on the UI thread; ImageLoadTask posts it after local image
 * loading finishes or fails.
 */
package com.lanravo.microlife;

import android.view.View;

final class ImageLoadTaskHideLoadingRunnable implements Runnable {
	final ImageLoadTask task;
	

	ImageLoadTaskHideLoadingRunnable(ImageLoadTask imageLoadTask) {
		this.task = imageLoadTask;
	}

	@Override
	public final void run() {
		this.task.task.owner.notification.popupProgress.setVisibility(View.GONE);	
	}
}
