/*
 * Shows the given message as a long toast on the reply activity. Unlike the refresh variants, it
 * leaves the loading state as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示通用消息Toast
 */
final class MicroDiaryReplyActivityShowMessageToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final String message;
    MicroDiaryReplyActivityShowMessageToast(MicroDiaryReplyActivity activity, String message) { this.activity = activity; this.message = message; }
    @Override public final void run() { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); }
}
