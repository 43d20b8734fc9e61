/*
 * Shows a short toast on the activity saying the network is busy and asking the user to try again
 * later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateCommentVisibleNetworkBusyToast implements Runnable {

    final Private activity;

    PrivateCommentVisibleNetworkBusyToast(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
