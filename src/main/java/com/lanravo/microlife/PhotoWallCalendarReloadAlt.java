/*
 * Does the same work as PhotoWallCalendarReload: it refills dayPhotos with one map per day of
 * wall.calendar's month, requests that month's yyyyMMdd range and posts a UI update. Running it
 * leaves the shared calendar on the month's last day.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * reload all info on calendar.
 */
final class PhotoWallCalendarReloadAlt implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallCalendarReloadAlt(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        // Emptied first so entries from an earlier month do not remain alongside this month's
        // days.
        wall.dayPhotos.clear();
        int maxDate = wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // This is the same Calendar object as wall.calendar, so each set() below moves the wall's
        // calendar.
        Calendar calendar = wall.calendar;
        for (int i = 1; i <= maxDate; i++) {
            Map<String, Object> one = new HashMap<String, Object>();
            one.put("date", String.valueOf(i));

            // Setting day i before reading DAY_OF_WEEK makes the weekend flags describe that day
            // and not the calendar's earlier day.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            // The date is padded to eight digits, e.g. December 2023 with i = 31 gives 20231231,
            // and September with i = 9 gives month 09 and day 09.
            one.put("full_date",
                    (String.valueOf(wall.calendar.get(Calendar.YEAR)))
                    + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9)
                            ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1))
                            + ((i <= 9) ? ("0" + i) : String.valueOf(i)));
            // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so each flag is true on exactly one
            // weekday.
            one.put("isSunday", calendar.get(Calendar.DAY_OF_WEEK) == 1);
            one.put("isSaturday", calendar.get(Calendar.DAY_OF_WEEK) == 7);
            wall.dayPhotos.add(one);
        }

        Boolean.valueOf(true);
        // The start uses getActualMinimum and the end getActualMaximum of DAY_OF_MONTH, each
        // padded to two digits, covering the whole month.
        wall.loadRange((String.valueOf(wall.calendar.get(Calendar.YEAR)))
                        + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9
                                ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1)))
                        + (wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                                <= 9 ? ("0" + wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH))

                                        : wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)),
                        (String.valueOf(wall.calendar.get(Calendar.YEAR)))
                        + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9
                                ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1)))
                        + (wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                                <= 9 ? ("0" + wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))

                                        : wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

        PhotoWall.postUiUpdate(wall);
    }
}
