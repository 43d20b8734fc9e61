package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Short toast shown when the network is busy, asking the user to retry.
 */
final class NetworkBusyRetryToast2 implements Runnable {
    final Photo_update_title activity;

    NetworkBusyRetryToast2(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    }
}
