/*
 * Clears page.photoItems and refills it with a map for every day of the current month in
 * page.calendar. Each map holds the day number, a yyyyMMdd full_date and weekend flags. It then
 * requests that month's date range through loadRange and calls postPageUiUpdate. The loop writes
 * the day field of the shared calendar directly.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;

final class BuildCalendarMonthTask implements Runnable {
	final Photo_First_Page page;

	BuildCalendarMonthTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
        // Emptying the list first means the result holds only this month's days.
        this.page.photoItems.clear();
        // Field 5 is DAY_OF_MONTH; its actual maximum, for example 31 or 30, bounds the loop.
        int daysInMonth = this.page.calendar.getActualMaximum(5);
        Calendar cal = this.page.calendar;
        int day = 1;
        while(day <= daysInMonth) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("date", new StringBuilder(String.valueOf(day)).toString());
            cal.set(5, day);
            // For day 7 in month index 8, this gives <year> + "09" + "07"; days and months of 10
            // or more are appended unpadded.
            item.put("full_date", new StringBuilder().append(this.page.calendar.get(1)).append((this.page.calendar.get(2) + 1) <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(day <= 9 ? "0" + day : new StringBuilder(String.valueOf(day)).toString()).toString());
            // 1 means SUNDAY and 7 means SATURDAY in DAY_OF_WEEK.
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

        // Start uses getActualMinimum(5), which is 1, and end uses the actual maximum, so a 30-day
        // month spans <year>MM01 to <year>MM30.
        this.page.loadRange(new StringBuilder().append(this.page.calendar.get(1)).append((this.page.calendar.get(2) + 1) <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMinimum(5) <= 9 ? "0" + this.page.calendar.getActualMinimum(5) : Integer.valueOf(this.page.calendar.getActualMinimum(5))).toString(), new StringBuilder().append(this.page.calendar.get(1)).append((this.page.calendar.get(2) + 1) <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMaximum(5) <= 9 ? "0" + this.page.calendar.getActualMaximum(5) : Integer.valueOf(this.page.calendar.getActualMaximum(5))).toString());
        this.page.postPageUiUpdate();
	}
}
