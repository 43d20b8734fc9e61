/*
 * Shows a short toast with a fixed message over Photo; it takes Photo directly, unlike
 * NoEarlierDataToastRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NoEarlierDataToast implements Runnable {
    final Photo photo;

    NoEarlierDataToast(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        Toast.makeText(this.photo, "\u6ca1\u6709\u66f4\u65e9\u7684\u6570\u636e\u4e86", 0).show();
    }
}
