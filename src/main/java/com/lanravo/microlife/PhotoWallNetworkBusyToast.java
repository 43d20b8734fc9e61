/*
 * Shows one fixed message as a short toast on the photo wall.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoWallNetworkBusyToast implements Runnable {

	final PhotoWall wall;

	PhotoWallNetworkBusyToast(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void run() {
		Toast.makeText(wall, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
	}

}
