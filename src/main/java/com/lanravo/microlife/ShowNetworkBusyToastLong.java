/*
 * Shows a short toast on the reply screen asking the user to retry later. It does not end the
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙Toast（Toast.LENGTH_SHORT）
 */
final class ShowNetworkBusyToastLong implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowNetworkBusyToastLong(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); }
}
