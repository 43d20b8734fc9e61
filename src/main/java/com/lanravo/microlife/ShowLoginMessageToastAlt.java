/*
 * Same behaviour as ShowLoginMessageToast: a long toast of the supplied message on the supplied
 * context, with the Login stored alongside.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show toast with a custom message (login flow)
final class ShowLoginMessageToastAlt implements Runnable {
    final Login login;
    private final Context context;
    private final String message;

    ShowLoginMessageToastAlt(Login login, Context context, String message) {
        this.login = login;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
