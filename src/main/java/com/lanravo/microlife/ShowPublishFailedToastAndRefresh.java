/*
 * Shows the exception's message in a long toast. When the exception or its message is null, it
 * shows a publish-text-failed message instead. Loading always ends afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示发布文本失败Toast并结束加载
 */
final class ShowPublishFailedToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    private final Exception exception;
    ShowPublishFailedToastAndRefresh(MicroDiaryReplyActivity activity, Exception exception) { this.activity = activity; this.exception = exception; }
    /**
     * Unlike the client-error variant, a null exception is accepted here.
     */
    @Override public final void run() { if (exception != null && exception.getMessage() != null && exception.getMessage().toString() != null) { Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(activity, "发布文本失败", Toast.LENGTH_LONG).show(); } activity.finishLoading(); }
}
