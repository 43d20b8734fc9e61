/*
 * Fills the photo wall's per-day list for wall.calendar's month, loads photos for the month's date
 * range and posts a UI update. Unlike the two reload classes it does not clear dayPhotos, so new
 * entries are appended to whatever the list already holds. The start and end dates are built
 * before the loop moves the calendar's day.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * load dates.
 */
final class PhotoWallDateLoader implements Runnable {
    /** Root Activity. */
    final PhotoWall wall;

    /** Ctor. */
    PhotoWallDateLoader(final PhotoWall screen) {
        wall = screen;
    }

    @Override
    public void run() {
        // maxDate and monthMax read the same value, the month's last day; monthMin is its first
        // day, which is 1 for a Gregorian calendar.
        int maxDate = wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                monthMax = wall.calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                monthMin = wall.calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        // For a calendar in November 2023, MONTH is 10 and becomes 11 with no padding, giving
        // startDate 20231101 and endDate 20231130.
        String startDate = String.valueOf(wall.calendar.get(Calendar.YEAR))
                + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9) ? ("0" + (wall.calendar
                        .get(Calendar.MONTH) + 1)) :
                        wall.calendar.get(Calendar.MONTH) + 1)
                + ((monthMin <= 9) ? ("0" + monthMin) : monthMin),
                endDate = String
                        .valueOf(wall.calendar.get(Calendar.YEAR))
                        + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9) ? 
                                ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : wall.calendar.get(Calendar.MONTH) + 1)
                        + ((monthMax <= 9) ? ("0" + monthMax) : monthMax);
        
        Calendar calendar = wall.calendar;
        for (int i = 1; i <= maxDate; i++) {
            Map<String, Object> one = new HashMap<String, Object>();
            one.put("date", String.valueOf(i));

            // This date is built before the day is set, from year and month alone, and these do
            // not change as the day moves within the month.
            one.put("full_date", String.valueOf(wall.calendar.get(Calendar.YEAR))
                    + (((wall.calendar.get(Calendar.MONTH) + 1) <= 9)
                    ? ("0" + (wall.calendar.get(Calendar.MONTH) + 1)) : (wall.calendar.get(Calendar.MONTH) + 1))
                    + ((i <= 9) ? ("0" + i) : String.valueOf(i)));
            // The day is set before the weekday lookups below, because DAY_OF_WEEK 1 (Sunday) and
            // 7 (Saturday) must describe day i.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            one.put("isSunday", calendar.get(Calendar.DAY_OF_WEEK) == 1);
            one.put("isSaturday", calendar.get(Calendar.DAY_OF_WEEK) == 7);
            wall.dayPhotos.add(one);
        }

        Boolean.valueOf(true);
        wall.loadRange(startDate, endDate);
        PhotoWall.postUiUpdate(wall);
    }
}
