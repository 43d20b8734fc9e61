/*
 * Restarts the reply activity's loading through startLoading when the awaited operation reports it
 * is done.
 */
package com.lanravo.microlife;

final class MicroDiaryReplyActivityReloadCallback implements DoneCallback {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityReloadCallback(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void onDone() { activity.startLoading(); }
}
