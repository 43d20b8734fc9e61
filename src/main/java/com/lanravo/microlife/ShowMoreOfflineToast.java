/*
 * Shows a short network-unavailable toast on More. It triggers no retry or other action.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络不可用Toast
 */
final class ShowMoreOfflineToast implements Runnable {
    final More more;
    ShowMoreOfflineToast(More more) { this.more = more; }
    @Override public final void run() { Toast.makeText(more, "网络不可用", Toast.LENGTH_SHORT).show(); }
}
