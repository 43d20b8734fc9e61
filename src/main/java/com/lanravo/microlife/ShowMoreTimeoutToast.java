/*
 * Shows a long request-timed-out toast on More and nothing more.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示请求超时Toast（More页面）
 */
final class ShowMoreTimeoutToast implements Runnable {
    final More more;
    ShowMoreTimeoutToast(More more) { this.more = more; }
    @Override public final void run() { Toast.makeText(more, "请求超时", Toast.LENGTH_LONG).show(); }
}
