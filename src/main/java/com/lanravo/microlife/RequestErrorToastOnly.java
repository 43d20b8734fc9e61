/*
 * Shows the exception's message as a long toast, or a fixed fallback text when it has none;
 * refreshDone is not called.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestErrorToastOnly implements Runnable {
    final Photo photo;
    private final Exception e;

    RequestErrorToastOnly(Photo photo, Exception exception) {
        this.photo = photo;
        this.e = exception;
    }

    @Override
    public final void run() {
        // getMessage is null for exceptions built without a message, e.g. new Exception(), which
        // gets the fallback text.
        if (this.e.getMessage() == null || this.e.getMessage().toString() == null) {
            Toast.makeText(this.photo, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        } else {
            Toast.makeText(this.photo, this.e.getMessage().toString(), 1).show();
        }
    }
}
