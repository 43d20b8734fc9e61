/*
 * Shows a long toast on the reply screen saying the user is not logged in or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowLoginTimeoutToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowLoginTimeoutToast(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show(); }
}
