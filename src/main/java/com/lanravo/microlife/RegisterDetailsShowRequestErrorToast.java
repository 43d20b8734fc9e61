/*
 * Runnable that shows an exception's message as a long toast on RegisterDetails, falling back to a
 * fixed request-failed text when there is no message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RegisterDetailsShowRequestErrorToast implements Runnable {
    final RegisterDetails details;
    private final Exception exception;

    RegisterDetailsShowRequestErrorToast(RegisterDetails details, Exception exception) {
        this.details = details;
        this.exception = exception;
    }

    public final void run() {
        // The exception itself must be non-null; a null message, e.g. from new IOException(),
        // selects the fixed fallback text.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.details, "请求失败", 1).show();
        } else {
            Toast.makeText(this.details, this.exception.getMessage().toString(), 1).show();
        }
    }
}
