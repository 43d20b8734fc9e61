/*
 * Shows, for the title update screen, the same short network-busy, try-later toast as
 * PhotoUpdateTitleNetworkBusyRetryToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleNetworkBusyToast implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleNetworkBusyToast(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
    }
}
