package com.lanravo.microlife;

import android.widget.Toast;

final class ReplyExceptionNotifier implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final Exception exception;
    ReplyExceptionNotifier(MicroDiaryReplyActivity activity, Exception exception) { this.activity = activity; this.exception = exception; }
    /** Shows the exception's message, or "request failed" when it has none. */
    @Override public final void run() { if (exception.getMessage() != null) { Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show(); } activity.finishLoading(); }
}
