/*
 * Shows a short toast on More asking the user to try again later because the network is busy.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 显示网络繁忙Toast (More页面)
 */
final class ShowMoreNetworkBusyToast implements Runnable {
    final More more;
    ShowMoreNetworkBusyToast(More more) { this.more = more; }
    @Override public final void run() { Toast.makeText(more, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show(); }
}
