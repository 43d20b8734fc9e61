/*
 * Runs the photo screen's daily-topics request with the flag true, then calls refreshDone once the
 * request call returns.
 */
package com.lanravo.microlife;

final class RefreshPhotoRunnable implements Runnable {
	RefreshPhotoRunnable(Photo photo) {
		this.photo = photo;
	}

	final Photo photo;

	@Override
	public final void run() {
		Photo.requestDailyTopics(photo, true);
		photo.refreshDone();
	}
}
