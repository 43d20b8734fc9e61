/*
 * Calls loadWall with the wall's uid and true, then posts a UI update.
 */
package com.lanravo.microlife;

final class PhotoWallForceReloadTask implements Runnable {

	final PhotoWall wall;

	PhotoWallForceReloadTask(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void run() {
		wall.loadWall(wall.uid, true);
		PhotoWall.postUiUpdate(wall);
	}

}
