/*
 * Rebuilds the photo wall's per-day list for the month held in wall.calendar, then loads that
 * month's date range and posts a UI update. Each day becomes a map with its number, a yyyyMMdd
 * date string and Sunday and Saturday flags. The loop moves wall.calendar's day of month, so
 * afterwards the calendar sits on the month's last day.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * reload all info on calendar.
 */
final class PhotoWallCalendarReload implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallCalendarReload(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        // Cleared first, so after the loop the list holds only this month's days.
        wall.dayPhotos.clear();
        int maxDate = wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // This is an alias, not a copy, so setting the day below changes wall.calendar itself.
        Calendar calendar = wall.calendar;
        for (int i = 1; i <= maxDate; i++) {
            Map<String, Object> one = new HashMap<String, Object>();
            one.put("date", String.valueOf(i));

            // Moves the calendar to day i so that DAY_OF_WEEK below refers to that day; year and
            // month stay put because i never exceeds the actual maximum.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            // The zero-based MONTH gets +1 and a leading zero is added below 10, so March 2024
            // with i = 5 gives 20240305.
            one.put("full_date",
                    (String.valueOf(wall.calendar.get(Calendar.YEAR)))
                    + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9)
                            ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1))
                            + ((i <= 9) ? ("0" + i) : String.valueOf(i)));
            // DAY_OF_WEEK 1 is Calendar.SUNDAY and 7 is Calendar.SATURDAY.
            one.put("isSunday", calendar.get(Calendar.DAY_OF_WEEK) == 1);
            one.put("isSaturday", calendar.get(Calendar.DAY_OF_WEEK) == 7);
            wall.dayPhotos.add(one);
        }

        Boolean.valueOf(true);
        // Requests the whole month as a yyyyMMdd range from the first day to the last, for example
        // 20240201 to 20240229 for February 2024.
        wall.loadRange(((String.valueOf(wall.calendar.get(Calendar.YEAR)))
                        + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9
                                ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1)))
                        + (wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                                <= 9 ? ("0" + wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                                        : wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH))),
                ((String.valueOf(wall.calendar.get(Calendar.YEAR)))
                        + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9
                                ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1)))
                        + (wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                                <= 9 ? ("0" + wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                        : wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));

        PhotoWall.postUiUpdate(wall);
    }
}
