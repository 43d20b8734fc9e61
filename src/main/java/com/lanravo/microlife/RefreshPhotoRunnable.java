package com.lanravo.microlife;

final class RefreshPhotoRunnable implements Runnable {
	RefreshPhotoRunnable(Photo photo) {
		this.photo = photo;
	}

	final Photo photo;

	@Override
	public final void run() {
		// loadDailyTopics runs on the calling thread, and refreshDone follows only after it
		// returns.
		photo.loadDailyTopics(true);
		photo.refreshDone();
	}
}
