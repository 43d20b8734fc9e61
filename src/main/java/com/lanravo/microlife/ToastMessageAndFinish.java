/*
 * Shows the given text as a long toast over Photo, then calls refreshDone to end the current
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageAndFinish implements Runnable {
    final Photo photo;
    private final String msg;

    ToastMessageAndFinish(Photo photo, String str) {
        this.photo = photo;
        this.msg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, this.msg, 1).show();
        this.photo.refreshDone();
    }
}
