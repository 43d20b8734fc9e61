/*
 * On its one refresh action, moves the photo wall to the year and month from the intent's extras,
 * using the current ones when an extra is missing. It then clears the day entries, updates the
 * title and calls refresh.
 */
package com.lanravo.microlife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

final class PhotoWallRefreshReceiver extends BroadcastReceiver {

	final PhotoWall wall;

	PhotoWallRefreshReceiver(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("refresh_photo_wall_action")) {
			wall.loadingLayout.setVisibility(View.VISIBLE);
			final int year = intent.getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR));
			// month is a zero-based Calendar index, so the title shows month + 1; for example, 0
			// shows as 1.
			final int month = intent.getIntExtra("month", Calendar.getInstance().get(Calendar.MONTH));
			wall.dayPhotos.clear();

			// A fresh instance drops the earlier position. The day of month is set to the first.
			wall.calendar = Calendar.getInstance();
			wall.calendar.set(Calendar.DAY_OF_MONTH, 1);
			wall.calendar.set(Calendar.YEAR, year);
			wall.calendar.set(Calendar.MONTH, month);
			wall.btnMonthTitle.setText((month + 1) + "月  " + year);
			wall.refresh();
		}
	}

}
