/*
 * Shows a short network-busy toast on the reply screen and afterwards calls finishLoading to end
 * loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkBusyToastAndRefreshAlt implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowNetworkBusyToastAndRefreshAlt(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); activity.finishLoading(); }
}
