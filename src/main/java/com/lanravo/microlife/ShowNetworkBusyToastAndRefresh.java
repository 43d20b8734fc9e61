/*
 * Shows a short network-busy, try-later toast, then ends the reply screen's loading state via
 * finishLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙Toast并结束加载
 */
final class ShowNetworkBusyToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowNetworkBusyToastAndRefresh(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); activity.finishLoading(); }
}
