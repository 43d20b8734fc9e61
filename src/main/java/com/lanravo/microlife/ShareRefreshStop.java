/*
 * Does the same as ShareRefreshStart, except that it passes false to loadShareUsers.
 */
package com.lanravo.microlife;

final class ShareRefreshStop implements Runnable {
	final Share_list owner;
	
	ShareRefreshStop(Share_list owner) {
		this.owner=owner;
	}
	@Override
	public final void run() {
		owner.loadShareUsers(false);
		owner.updateProgress();
	}
}
