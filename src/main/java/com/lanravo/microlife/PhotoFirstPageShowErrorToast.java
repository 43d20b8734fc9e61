/*
 * Shows the held exception's message in a long toast, or a fixed request-failed text when there is
 * no message. The exception must be non-null, since run calls getMessage on it directly.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoFirstPageShowErrorToast implements Runnable {
    final Photo_First_Page page;
    private final Exception error;

    PhotoFirstPageShowErrorToast(Photo_First_Page arg2, Exception arg3) {
        super();
        this.page = arg2;
        this.error = arg3;
    }

    @Override
    public final void run() {
        // toString on a non-null String returns that String, so only a null message reaches the
        // fallback.
        if((this.error.getMessage() != null) && (this.error.getMessage().toString() != null)) {
            Toast.makeText(this.page, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.page, "请求失败", Toast.LENGTH_LONG).show();
        }
    }
}
