/*
 * Shows an exception's message as a long toast on More, or a request-failed text when the message
 * is null. e must not be null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示异常Toast（More页面）
 */
final class ShowMoreExceptionToast implements Runnable {
    final More more;
    private final Exception e;
    ShowMoreExceptionToast(More more, Exception e) { this.more = more; this.e = e; }
    @Override public final void run() { if (e.getMessage() != null && e.getMessage().toString() != null) { Toast.makeText(more, e.getMessage().toString(), Toast.LENGTH_LONG).show(); } else { Toast.makeText(more, "请求失败", Toast.LENGTH_LONG).show(); } }
}
