/*
 * Shows a caller-supplied message as a long toast on the title update activity; the text is fixed
 * when the runnable is built.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUpdateTitleShowMessageRunnable implements Runnable {
    private final String message;
    final Photo_update_title activity;

    PhotoUpdateTitleShowMessageRunnable(Photo_update_title photoUpdateTitle, String str) {
        this.activity = photoUpdateTitle;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, 1).show();
    }
}
