/*
 * Shows the supplied text in a long toast on the reply screen and then ends its loading state with
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageToastAndRefreshAlt implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final String message;
    ShowMessageToastAndRefreshAlt(MicroDiaryReplyActivity activity, String message) { this.activity = activity; this.message = message; }
    @Override public final void run() { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
