package com.lanravo.widget;

/**
 * Zooms a MyPhotoImageView from startScale by perMillis for each millisecond gone since start, about
 * the focal point, over 200 ms, posting itself again until the time is up.
 */
final class PhotoZoomRunnable implements Runnable {
	final MyPhotoImageView view;
	private final long start;
	private final float startScale;
	private final float perMillis;
	private final float focalX;
	private final float focalY;

	PhotoZoomRunnable(MyPhotoImageView view, long start, float startScale, float perMillis, float focalX, float focalY) {
		this.view = view;
		this.start = start;
		this.startScale = startScale;
		this.perMillis = perMillis;
		this.focalX = focalX;
		this.focalY = focalY;
	}

	public final void run() {
		float elapsed = Math.min(200f, System.currentTimeMillis() - start);
		view.zoomTo(startScale + perMillis * elapsed, focalX, focalY);
		if (elapsed < 200f)
			view.handler.post(this);
	}
}
