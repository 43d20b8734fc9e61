package com.lanravo.widget;

/**
 * Pans a MyPhotoImageView sideways over 200 ms, by perMillis pixels for each millisecond gone since
 * start, posting itself again until the time is up.
 */
final class PhotoFlingRunnable implements Runnable {
	final MyPhotoImageView view;
	private final long start;
	private final float perMillis;

	PhotoFlingRunnable(MyPhotoImageView view, long start, float perMillis) {
		this.view = view;
		this.start = start;
		this.perMillis = perMillis;
	}

	public final void run() {
		float elapsed = Math.min(200f, System.currentTimeMillis() - start);
		float offset = perMillis * elapsed;
		view.translate(offset - view.scrollOffset, 0);
		view.scrollOffset = offset;
		if (elapsed < 200f)
			view.handler.post(this);
	}
}
