package com.lanravo.microlife;

/**
 * Reloads the wall for the logged-in uid from its first page with the flag set to true (the list
 * button emptied the groups; the adapter is set on the list anew), then recounts the photos.
 */
final class ReloadLoginTask implements Runnable {
	final Photo_First_Page page;

	ReloadLoginTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		this.page.loadWall(Login.getUid(this.page.getApplicationContext()), true);
		this.page.postPageUiUpdate();
	}
}
