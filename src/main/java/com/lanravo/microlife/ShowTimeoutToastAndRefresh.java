/*
 * Shows a long request-timed-out toast and then calls finishLoading to end the reply screen's
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示超时Toast并结束加载
 */
final class ShowTimeoutToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowTimeoutToastAndRefresh(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show(); activity.finishLoading(); }
}
