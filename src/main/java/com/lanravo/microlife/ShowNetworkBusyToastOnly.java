/*
 * Shows a short network-busy toast on the reply screen and leaves loading running, unlike the
 * refresh variants.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkBusyToastOnly implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowNetworkBusyToastOnly(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show(); }
}
