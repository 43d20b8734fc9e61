/*
 * Runnable that shows a caller-supplied message as a long toast on the given context; the Register
 * reference is only stored, and the context displays the toast.
 */
package com.lanravo.microlife;

import android.content.Context;
import android.widget.Toast;

final class ShowToastMessage implements Runnable {
    private final Context context;
    private final String message;
    final Register register;

    ShowToastMessage(Register register, Context context, String message) {
        this.register = register;
        this.context = context;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(context, message, 1).show();
    }
}
