/*
 * Shows a long request-timeout toast on the reply screen and afterwards ends loading with
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowTimeoutToastAndRefreshAlt implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowTimeoutToastAndRefreshAlt(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
