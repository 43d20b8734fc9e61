/*
 * Shows a long toast on More saying the user is not logged in or the login timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示登录超时Toast (More页面)
 */
final class ShowMoreLoginTimeoutToast implements Runnable {
    final More more;
    ShowMoreLoginTimeoutToast(More more) { this.more = more; }
    @Override public final void run() { Toast.makeText(more, "没有登录或登录超时", Toast.LENGTH_LONG).show(); }
}
