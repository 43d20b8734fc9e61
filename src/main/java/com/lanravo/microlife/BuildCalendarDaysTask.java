/*
 * Fills page.photoItems with one entry per day of the month that page.calendar currently points
 * at. It then hands loadRange the month's first and last dates as yyyyMMdd strings and calls
 * postPageUiUpdate. Each entry carries the plain day number, the padded full_date and
 * Sunday/Saturday flags. Existing entries remain, since the list is only appended to.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;

final class BuildCalendarDaysTask implements Runnable {
	final Photo_First_Page page;

	BuildCalendarDaysTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
        // getActualMaximum(5) reads the DAY_OF_MONTH bound for the current month, for example 28
        // or 29 for February depending on the year, and this value limits the loop.
        int daysInMonth = this.page.calendar.getActualMaximum(5);
        // MONTH is zero-based, so index 10 becomes "11" with no pad while index 3 becomes "04";
        // days below 10 get a leading zero the same way.
        String startDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMinimum(5) <= 9 ? "0" + this.page.calendar.getActualMinimum(5) : Integer.valueOf(this.page.calendar.getActualMinimum(5))).toString();
        String endDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMaximum(5) <= 9 ? "0" + this.page.calendar.getActualMaximum(5) : Integer.valueOf(this.page.calendar.getActualMaximum(5))).toString();
        // This is the page's own calendar object, not a copy; after the loop it is left on the
        // month's last day.
        Calendar cal = this.page.calendar;
        int day = 1;
        while(day <= daysInMonth) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("date", new StringBuilder(String.valueOf(day)).toString());
            // The day is set first so the DAY_OF_WEEK reads below describe this day; year and
            // month stay the same because day never exceeds daysInMonth.
            cal.set(5, day);
            String fullDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(day <= 9 ? "0" + day : new StringBuilder(String.valueOf(day)).toString()).toString();
            // 1 is Calendar.SUNDAY and 7 is Calendar.SATURDAY.
            if(cal.get(7) == 1) {
                item.put("isSunday", Boolean.valueOf(true));
            }
            else {
                item.put("isSunday", Boolean.valueOf(false));
            }

            if(cal.get(7) == 7) {
                item.put("isSaturday", Boolean.valueOf(true));
            }
            else {
                item.put("isSaturday", Boolean.valueOf(false));
            }

            item.put("full_date", fullDate);
            this.page.photoItems.add(item);
            ++day;
        }

        this.page.loadRange(startDate, endDate);
        this.page.postPageUiUpdate();
	}
}
