/*
 * Shows a short toast with a fixed message over Photo, then calls refreshDone to end the current
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToastFinish implements Runnable {
    final Photo photo;

    NetworkUnavailableToastFinish(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        this.photo.refreshDone();
    }
}
