/*
 * Background task for the calendar list: it clears calendarRefreshing, advances calendarPage by
 * one, calls refreshCalendarData, then clears nextPageLoading and dismisses the loading view.
 */
package com.lanravo.microlife;

final class LoadNextPageTask implements Runnable {
    final MicroDiaryActivityListScrollListener listener;

    LoadNextPageTask(MicroDiaryActivityListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.calendarRefreshing = false;
        this.listener.activity.calendarPage += 1;
        this.listener.activity.refreshCalendarData();
        // The guard is cleared only after the refresh call returns, so the calendar scroll
        // listener cannot start another page in the meantime.
        this.listener.activity.nextPageLoading = false;
        this.listener.activity.dismissLoading();
    }
}
