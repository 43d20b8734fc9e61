/*
 * Shows any exception's message as a long toast on the reply screen, falling back to a
 * request-failed text when the message is null. The loading state is left alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示异常Toast
 */
final class ShowExceptionToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final Exception exception;
    ShowExceptionToast(MicroDiaryReplyActivity activity, Exception exception) { this.activity = activity; this.exception = exception; }
    @Override public final void run() { if (exception.getMessage() != null && exception.getMessage().toString() != null) { Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show(); } }
}
