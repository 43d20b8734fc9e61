/*
 * Shows a short toast with a fixed message over Photo; refreshDone is not called here.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToastOnly implements Runnable {
    final Photo photo;

    NetworkUnavailableToastOnly(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
    }
}
