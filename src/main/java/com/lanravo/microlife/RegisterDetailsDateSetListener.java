/*
 * Date picker callback that copies the chosen year, month and day into the RegisterDetails fields
 * and then calls updateSelectedDate to act on them.
 */
package com.lanravo.microlife;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class RegisterDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RegisterDetails details;

    RegisterDetailsDateSetListener(RegisterDetails details) {
        this.details = details;
    }

    @Override
	public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
        this.details.year = year;
        // DatePicker months are zero-based, so January arrives as 0 and is stored unchanged.
        this.details.month = month;
        this.details.day = day;
        RegisterDetails.updateSelectedDate(this.details);
    }
}
