/*
 * Calls loadRecommend on the first page when the time stored under loadTip falls on a different
 * calendar day than now, in the device's time zone.
 */
package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

final class DailyTipCheckTask implements Runnable {
    final MaMaBang_First_Page activity;

    DailyTipCheckTask(MaMaBang_First_Page activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key gives 0, the epoch, so the first run always counts as a new day.
        Long lastLoadTime = preferences.getLong("loadTip", 0);
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(lastLoadTime);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // Year, month and day are compared, not elapsed time, so 23:59 and 00:01 the next day
        // count as different days.
        if (ca.get(Calendar.YEAR) != now.get(Calendar.YEAR) || ca.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                || ca.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)) {
            activity.loadRecommend();
        }
    }
}
