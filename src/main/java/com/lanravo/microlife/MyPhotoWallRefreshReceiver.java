/*
 * Handles two broadcast actions, and both first show the loading layout. One runs
 * MyPhotoWallReloadTask on a new thread. The other clears the day entries, rebuilds the month
 * title from the calendar and calls refresh.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

final class MyPhotoWallRefreshReceiver extends BroadcastReceiver {

	final PhotoWall wall;

	MyPhotoWallRefreshReceiver(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("refresh_my_photo_wall_action")) {
			wall.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new MyPhotoWallReloadTask(this )).start();
		} else if (intent.getAction().equals("Refresh_my_photo_action")) {
			wall.loadingLayout.setVisibility(View.VISIBLE);
			// Entries are cleared before refresh adds a new set, so days are not listed twice.
			wall.dayPhotos.clear();
			wall.btnMonthTitle.setText((wall.calendar.get(Calendar.MONTH) + 1) + "月  " + wall.calendar.get(Calendar.YEAR));
			wall.refresh();
		}
	}

}
