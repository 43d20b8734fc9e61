/*
 * Loads the share users with flag true, then calls the activity's updateProgress.
 */
package com.lanravo.microlife;

final class ShareRefreshStart implements Runnable {
	final Share_list owner;
	
	ShareRefreshStart(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadShareUsers(true);
		owner.updateProgress();
	}
}
