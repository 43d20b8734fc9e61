/*
 * Shows a long request-timed-out toast on the reply activity. Unlike the refresh variant, it does
 * not end loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示超时Toast
 */
final class MicroDiaryReplyActivityShowTimeoutToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityShowTimeoutToast(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show(); }
}
