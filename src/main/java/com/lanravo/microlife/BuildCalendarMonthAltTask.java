/*
 * Rebuilds page.photoItems from empty, adding one map per day of page.calendar's current month.
 * Each map holds date, a padded yyyyMMdd full_date and isSunday/isSaturday flags. After the loop
 * it asks loadRange for the month's first through last day and calls postPageUiUpdate. The loop
 * moves the shared calendar's day field, but the range is unaffected because it reads only year,
 * month and the actual minimum and maximum.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;

final class BuildCalendarMonthAltTask implements Runnable {
	final Photo_First_Page page;

	BuildCalendarMonthAltTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
        // Clearing first keeps the list at exactly one entry per day, for example 30 entries for a
        // 30-day month.
        this.page.photoItems.clear();
        int daysInMonth = this.page.calendar.getActualMaximum(5);
        Calendar cal = this.page.calendar;
        int day = 1;
        while(day <= daysInMonth) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("date", new StringBuilder(String.valueOf(day)).toString());
            // This is set before the weekday checks so DAY_OF_WEEK describes this day and not the
            // previous one.
            cal.set(5, day);
            item.put("full_date", new StringBuilder().append(String.valueOf(this.page.calendar.get(1))).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(day <= 9 ? "0" + day : new StringBuilder(String.valueOf(day)).toString()).toString());
            // DAY_OF_WEEK 1 is SUNDAY and 7 is SATURDAY.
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

            this.page.photoItems.add(item);
            ++day;
        }

        // Built after the loop, with the calendar on the last day; year and month are unchanged,
        // so month index 0 gives <year>0101 and <year>0131.
        this.page.loadRange(new StringBuilder(String.valueOf(this.page.calendar.get(1))).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMinimum(5) <= 9 ? "0" + this.page.calendar.getActualMinimum(5) : Integer.valueOf(this.page.calendar.getActualMinimum(5))).toString(), new StringBuilder(String.valueOf(this.page.calendar.get(1))).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMaximum(5) <= 9 ? "0" + this.page.calendar.getActualMaximum(5) : Integer.valueOf(this.page.calendar.getActualMaximum(5))).toString());
        this.page.postPageUiUpdate();
	}
}
