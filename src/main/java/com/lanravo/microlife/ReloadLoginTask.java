package com.lanravo.microlife;

/**
 * Reloads the wall for the logged-in uid with the flag set to false, then recounts the photos.
 */
final class ReloadLoginTask implements Runnable {
	final Photo_First_Page page;

	ReloadLoginTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		this.page.loadWall(Login.getUid(this.page.getApplicationContext()), false);
		this.page.postPageUiUpdate();
	}
}
