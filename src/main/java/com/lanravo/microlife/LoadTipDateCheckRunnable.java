/*
 * Compares the time stored under the "loadTip" preference with the current time to see whether
 * both fall on the same calendar day.
 */
package com.lanravo.microlife;

import android.preference.PreferenceManager;

import java.util.Calendar;

final class LoadTipDateCheckRunnable implements Runnable
{
	LoadTipDateCheckRunnable(WoDeBangActivity bangWoDeActivity)
	{
		this.bangActivity = bangWoDeActivity;
	}

	@Override
	public void run()
	{
		android.content.SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(bangActivity);
		// With no stored value, the default 0 is the epoch, which is never the current day.
		Long lastCheckTime = Long.valueOf(sharedPreferences.getLong("loadTip", 0L));
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lastCheckTime.longValue());
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTimeInMillis(System.currentTimeMillis());
		// Year, month and day are compared in the device's default time zone, so the time of day
		// does not matter.
		if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
				&& calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
				&& calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH))
			;
	}
	final WoDeBangActivity bangActivity;
}
