/*
 * Loads the wall for the uid that Login returns for the application context, passing true, then
 * calls postPageUiUpdate.
 */
package com.lanravo.microlife;

final class RefreshLoginTask implements Runnable {
	final Photo_First_Page page;

	RefreshLoginTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
		this.page.loadWall(Login.getUid(this.page.getApplicationContext()), true);
		this.page.postPageUiUpdate();
	}
}
