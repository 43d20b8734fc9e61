/*
 * Shows a long toast over the title update activity saying the request timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleRequestTimeoutToast implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleRequestTimeoutToast(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "请求超时", 1).show();
    }
}
