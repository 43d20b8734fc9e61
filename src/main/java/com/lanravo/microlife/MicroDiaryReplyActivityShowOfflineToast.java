/*
 * Shows a short network-unavailable toast on the reply activity and leaves the loading state
 * untouched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示离线Toast
 */
final class MicroDiaryReplyActivityShowOfflineToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityShowOfflineToast(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show(); }
}
