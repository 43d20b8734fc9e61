package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the gallery spinner after a local image load. It runs on the UI thread.
 */
final class HideLoadingRunnable6 implements Runnable {
	final ImageLoadTask task;
	

	HideLoadingRunnable6(ImageLoadTask imageLoadTask) {
		this.task = imageLoadTask;
	}

	@Override
	public final void run() {
		this.task.task.owner.notification.popupProgress.setVisibility(View.GONE);	
	}
}
