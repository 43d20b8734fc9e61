/*
 * Runnable that shows an exception's message in a long toast on the given context. When the
 * message is missing, it shows a fixed request-failed text instead.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ExceptionToastRunnable implements Runnable {
    private final Exception error;
    private final Context context;

    ExceptionToastRunnable(Exception error, Context context) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final void run() {
        // A null getMessage() takes the fixed fallback text, so the toast never gets a null
        // message.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.context, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
