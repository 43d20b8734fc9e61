/*
 * Shows a short toast on the reply activity saying the network is unavailable, without touching
 * the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络不可用Toast
 */
final class MicroDiaryReplyActivityShowNetworkUnavailableToast implements Runnable {
    final MicroDiaryReplyActivity activity;
    MicroDiaryReplyActivityShowNetworkUnavailableToast(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show(); }
}
