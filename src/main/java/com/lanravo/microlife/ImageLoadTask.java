/*
 * Runs off the UI thread, started by PhotoPopupClickListener, and loads the popup's images through
 * the activity's loadImages. Local images pass "0" as the count, while remote ones pass
 * imageCount. In both cases a finally block posts a runnable to the UI thread that hides the
 * progress bar, so the spinner goes away even if loading throws.
 */
package com.lanravo.microlife;

final class ImageLoadTask implements Runnable {
	private final Boolean isLocal;
	
	private final String imageName;
	private final int topicInt;
	private final int pageInt;	
	private final String imageCount;
	final PhotoPopupClickListener task;
	
	ImageLoadTask(PhotoPopupClickListener PhotoPopupClickListener, Boolean isLocal, String imageName, int topicInt, int pageInt, String imageCount) {
		this.task = PhotoPopupClickListener;
		this.isLocal = isLocal;
		this.imageName = imageName;		
		this.topicInt = topicInt;
		this.pageInt = pageInt;
		this.imageCount = imageCount;	
	}

	@Override
	public final void run() {
		if (isLocal) {
			try {
				this.task.owner.notification.loadImages(imageName, "0", topicInt, pageInt);
			} finally {
				this.task.owner.notification.runOnUiThread(new ImageLoadTaskHideLoadingRunnable(this));
			}
		} else {
			try {
				this.task.owner.notification.loadImages(imageName, imageCount, topicInt, pageInt);
			} finally {
				this.task.owner.notification.runOnUiThread(new HideLoadingFallbackRunnable(this));
			}
		}
	}
}
