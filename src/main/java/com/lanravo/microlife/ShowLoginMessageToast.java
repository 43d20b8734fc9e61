/*
 * Runnable that shows the message passed by the Login flow as a long toast on the given context,
 * letting a background thread route the text to the UI thread.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show toast with a custom message (login flow)
final class ShowLoginMessageToast implements Runnable {
    final Login login;
    private final Context context;
    private final String message;

    ShowLoginMessageToast(Login login, Context context, String message) {
        this.login = login;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
