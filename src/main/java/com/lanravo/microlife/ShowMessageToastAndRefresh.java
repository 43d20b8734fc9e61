/*
 * Shows the given message as a long toast, then calls finishLoading so the reply screen leaves its
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示通用消息Toast并结束加载
 */
final class ShowMessageToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final String message;
    ShowMessageToastAndRefresh(MicroDiaryReplyActivity activity, String message) { this.activity = activity; this.message = message; }
    @Override public final void run() { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
