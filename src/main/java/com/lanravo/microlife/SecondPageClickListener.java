/*
 * Click handler that loads the next calendar page: it clears calendarRefreshing, advances
 * calendarPage by one and calls refreshCalendarData on the UI thread.
 */
package com.lanravo.microlife;

import android.view.View;

final class SecondPageClickListener implements View.OnClickListener {
    final MicroDiaryActivity activity;

    SecondPageClickListener(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void onClick(View v) {
        this.activity.calendarRefreshing = false;
        this.activity.calendarPage += 1;
        this.activity.refreshCalendarData();
    }
}
