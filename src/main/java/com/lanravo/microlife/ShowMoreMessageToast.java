/*
 * Displays the caller's text unchanged as a long toast on More and does nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示消息Toast (More页面)
 */
final class ShowMoreMessageToast implements Runnable {
    final More more;
    private final String message;
    ShowMoreMessageToast(More more, String message) { this.more = more; this.message = message; }
    @Override public final void run() { Toast.makeText(more, message, Toast.LENGTH_LONG).show(); }
}
