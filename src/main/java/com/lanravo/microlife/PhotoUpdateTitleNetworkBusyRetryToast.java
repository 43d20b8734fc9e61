/*
 * Shows a short toast over the title update activity telling the user the network is busy and to
 * try again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleNetworkBusyRetryToast implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleNetworkBusyRetryToast(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    }
}
