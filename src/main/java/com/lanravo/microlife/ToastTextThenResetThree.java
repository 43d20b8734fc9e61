/*
 * Shows the given message as a long toast on the Topic, then calls refreshUi; the text is shown
 * exactly as passed in by the caller.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTextThenResetThree implements Runnable {
    final Topic owner;
    private final String message;

    ToastTextThenResetThree(Topic topic, String s) {
        owner = topic;
        message = s;
    }

    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.refreshUi();
    }
}
