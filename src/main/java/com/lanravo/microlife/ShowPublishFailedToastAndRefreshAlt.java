/*
 * Reports a failed text publish on the reply screen. A null exception or message gives the
 * publish-text-failed toast, otherwise the message itself is shown, and finishLoading runs in both
 * cases.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowPublishFailedToastAndRefreshAlt implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final Exception exception;
    ShowPublishFailedToastAndRefreshAlt(MicroDiaryReplyActivity activity, Exception exception) { this.activity = activity; this.exception = exception; }
    @Override public final void run() { if (exception != null && exception.getMessage() != null && exception.getMessage().toString() != null) { Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "发布文本失败", Toast.LENGTH_LONG).show(); } activity.finishLoading(); }
}
