/*
 * Appends one map per day of the month that page.calendar points at to photoItems. It then passes
 * that month's first and last dates, as yyyyMMdd strings, to loadRange and calls postPageUiUpdate.
 * Each map holds the day number under date, the zero-padded full_date, and isSunday/isSaturday
 * flags taken from DAY_OF_WEEK. The list is not cleared, so any earlier entries stay ahead of the
 * new ones.
 */
package com.lanravo.microlife;

import java.util.Calendar;
import java.util.HashMap;

final class BuildCalendarDaysAltTask implements Runnable {
	final Photo_First_Page page;

	BuildCalendarDaysAltTask(Photo_First_Page arg1) {
		super();
		this.page = arg1;
	}

	@Override
	public final void run() {
        // Field 5 is DAY_OF_MONTH, 1 is YEAR and 2 is the zero-based MONTH. For January, month
        // 0+1=1 pads to "01", minimum day 1 pads to "01" and maximum 31 stays as is, giving start
        // <year>0101 and end <year>0131.
        int daysInMonth = this.page.calendar.getActualMaximum(5);
        String startDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMinimum(5) <= 9 ? "0" + this.page.calendar.getActualMinimum(5) : Integer.valueOf(this.page.calendar.getActualMinimum(5))).toString();
        String endDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(this.page.calendar.getActualMaximum(5) <= 9 ? "0" + this.page.calendar.getActualMaximum(5) : Integer.valueOf(this.page.calendar.getActualMaximum(5))).toString();
        // cal refers to the same object as page.calendar, so set below moves the page's own
        // calendar, which ends on the month's last day.
        Calendar cal = this.page.calendar;
        int day = 1;
        while(day <= daysInMonth) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("date", new StringBuilder(String.valueOf(day)).toString());
            // This is built before cal.set, which works because only year and month are read, and
            // setting a day within daysInMonth changes neither.
            String fullDate = new StringBuilder().append(this.page.calendar.get(1)).append(this.page.calendar.get(2) + 1 <= 9 ? "0" + (this.page.calendar.get(2) + 1) : Integer.valueOf(this.page.calendar.get(2) + 1)).append(day <= 9 ? "0" + day : new StringBuilder(String.valueOf(day)).toString()).toString();
            item.put("full_date", fullDate);
            cal.set(5, day);
            // DAY_OF_WEEK is 1 for SUNDAY and 7 for SATURDAY; every other day gets false for both
            // flags.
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

        this.page.loadRange(startDate, endDate);
        this.page.postPageUiUpdate();
	}
}
