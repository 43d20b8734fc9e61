/*
 * DoneCallback whose only action on completion is to call the owning activity's onTimelineRefresh.
 */
package com.lanravo.microlife;

final class ActivityReloadCallback implements DoneCallback {
    final MicroDiaryActivity activity;

    ActivityReloadCallback(final MicroDiaryActivity self) {
        this.activity = self;
    }

    @Override
    public void onDone() {
        this.activity.onTimelineRefresh();
    }
}
