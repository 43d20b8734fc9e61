/*
 * Runnable that shows the exception's message as a long toast on context2, or the fixed
 * request-failed text when getMessage returns null; it matches ShowErrorToastReversed apart from
 * also taking a Login.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show error toast with explicit context (Login)
final class ShowErrorToastWithContext implements Runnable {
    final Login login;
    private final Exception error;
    private final Context context2;

    ShowErrorToastWithContext(Login login, Exception error, Context context) {
        this.login = login;
        this.error = error;
        this.context2 = context;
    }

    @Override
    public final void run() {
        // Only the message text is shown, never the exception type.
        if (error.getMessage() != null &&
                error.getMessage().toString() != null) {
            Toast.makeText(context2, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context2, "请求失败",
                    Toast.LENGTH_LONG).show();
        }
    }
}
