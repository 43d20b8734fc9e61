/*
 * Handles the date picked in Select_bbbirthday's date dialog by copying it into the activity's
 * picker fields and refreshing the shown date.
 */
package com.lanravo.microlife;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final Select_bbbirthday activity;

    BirthdayDateSetListener(Select_bbbirthday activity) {
        this.activity = activity;
    }

    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The month from DatePicker is zero-based (January is 0) and is stored unchanged.
        activity.pickerYear = year;
        activity.pickerMonth = month;
        activity.pickerDay = day;
        // Runs after all three fields are written, so updateDisplay reads one consistent date.
        activity.updateDisplay();
    }
}
