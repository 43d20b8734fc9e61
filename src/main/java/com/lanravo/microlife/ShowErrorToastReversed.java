/*
 * Runnable that shows an exception's message as a long toast, falling back to a fixed
 * request-failed text when the message is null.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show error toast; takes the exception first, then the context
final class ShowErrorToastReversed implements Runnable {
    private final Exception error;
    private final Context context;

    ShowErrorToastReversed(Exception error, Context context) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final void run() {
        // A non-null message is shown as is; e.g. "timeout" shows timeout, while a null message
        // shows the fallback text.
        if (error.getMessage() != null &&
                error.getMessage().toString() != null) {
            Toast.makeText(context, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "请求失败",
                    Toast.LENGTH_LONG).show();
        }
    }
}
