package com.lanravo.microlife;

final class ActivityReloadCallback2 implements DoneCallback {
    final MicroDiaryReplyActivity activity;
    ActivityReloadCallback2(MicroDiaryReplyActivity activity) { this.activity = activity; }
    /**
     * When the callback completes, the activity starts loading again.
     */
    @Override public final void onDone() { activity.startLoading(); }
}
