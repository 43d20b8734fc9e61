/*
 * Calls loadWall with the wall's uid and false, then posts a UI update.
 */
package com.lanravo.microlife;

final class PhotoWallReloadTask implements Runnable {

	final PhotoWall wall;

	PhotoWallReloadTask(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void run() {

		wall.loadWall(wall.uid, false);
		PhotoWall.postUiUpdate(wall);
	}

}
