/*
 * Shows a short toast over the title update activity saying the network is unavailable; it must
 * run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleNetworkUnavailableToast implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleNetworkUnavailableToast(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "网络不可用", 0).show();
    }
}
