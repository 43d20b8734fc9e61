/*
 * Fills the wall's dayPhotos list with one map per day of the calendar's current month. Each map
 * holds the day number, a full_date and Saturday and Sunday flags. The task then loads photos for
 * the month's first-to-last date range and posts a UI update. The loop moves the shared
 * wall.calendar day by day and leaves it on the month's last day.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;

final class MonthDaysBuilderTask implements Runnable {

	final PhotoWall wall;

	MonthDaysBuilderTask(PhotoWall wall) {
		this.wall = wall;
	}

	@Override
	public final void run() {

		final int daysInMonth = wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Year, padded month and padded first day. For example, month index 2 with minimum day 1
		// gives the suffix 0301; endDate uses the maximum day the same way.
		final String startDate = String.valueOf(wall.calendar.get(Calendar.YEAR))
								+ String.valueOf((wall.calendar.get(Calendar.MONTH) + 1 > 9) ? (wall.calendar.get(Calendar.MONTH) + 1) : "0" + (wall.calendar.get(Calendar.MONTH) + 1))
								+ (wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH) > 9 ? wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH) : ("0" + wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)));
		final String endDate = String.valueOf(wall.calendar.get(Calendar.YEAR))
								+ String.valueOf((wall.calendar.get(Calendar.MONTH) + 1 > 9) ? (wall.calendar.get(Calendar.MONTH) + 1) : "0" + (wall.calendar.get(Calendar.MONTH) + 1))
								+ (wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH) > 9 ? wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : ("0" + wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

		final Calendar c = wall.calendar;

		for (int loop = 1; loop <= daysInMonth; loop++) {
			final HashMap<String, Object> dic = new HashMap<String, Object>();
			dic.put("date", String.valueOf(loop));
			// Moving the shared calendar to each day lets DAY_OF_WEEK report that day's weekday.
			c.set(Calendar.DAY_OF_MONTH, loop);

			final String full_date = String.valueOf(wall.calendar.get(Calendar.YEAR))
									+ String.valueOf((wall.calendar.get(Calendar.MONTH) + 1 > 9) ? (wall.calendar.get(Calendar.MONTH) + 1) : "0" + (wall.calendar.get(Calendar.MONTH) + 1))
									+ (loop > 9 ? loop : ("0" + loop));
			dic.put("isSunday", c.get(Calendar.DAY_OF_WEEK) == c.SUNDAY);
			dic.put("isSaturday", c.get(Calendar.DAY_OF_WEEK) == c.SATURDAY);
			dic.put("full_date", full_date);
			wall.dayPhotos.add(dic);
		}

		final Boolean needAdjust = true;

		wall.loadRange(startDate, endDate);

		PhotoWall.postUiUpdate(wall);
	}

}
