/*
 * Shows a different fixed message as a short toast on the photo wall.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoWallNetworkUnavailableToast implements Runnable {

	final PhotoWall wall;

	PhotoWallNetworkUnavailableToast(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void run() {
		Toast.makeText(wall, "网络不可用", Toast.LENGTH_SHORT).show();
	}

}
