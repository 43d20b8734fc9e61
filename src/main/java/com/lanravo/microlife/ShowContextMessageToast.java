/*
 * Runnable that shows any given message as a long toast on the given context; unlike the
 * fixed-text toast tasks, the caller supplies the text.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

// Show toast with Context and String
final class ShowContextMessageToast implements Runnable {
    private final Context context;
    private final String message;

    ShowContextMessageToast(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
