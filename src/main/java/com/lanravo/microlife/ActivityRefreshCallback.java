/*
 * DoneCallback that hands completion back to the activity by calling its onCalendarRefresh and
 * does nothing else.
 */
package com.lanravo.microlife;

final class ActivityRefreshCallback implements DoneCallback {
    final MicroDiaryActivity activity;

    ActivityRefreshCallback(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void onDone() {
        this.activity.onCalendarRefresh();
    }
}
