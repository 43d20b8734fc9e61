/*
 * Calls loadWall with the wall's uid and true on the receiver's worker thread, then posts a UI
 * update.
 */
package com.lanravo.microlife;

final class MyPhotoWallReloadTask implements Runnable {

	final MyPhotoWallRefreshReceiver owner;

	MyPhotoWallReloadTask(MyPhotoWallRefreshReceiver owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.wall.loadWall(owner.wall.uid, true);
		PhotoWall.postUiUpdate(owner.wall);
	}

}
