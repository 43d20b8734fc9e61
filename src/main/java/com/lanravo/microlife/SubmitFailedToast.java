/*
 * Shows an exception's message as a long toast on the Sig screen, or a fixed submit-failed text
 * when that message is null; error must be non-null.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SubmitFailedToast implements java.lang.Runnable {
    private final Exception error;
    final Sig owner;

    SubmitFailedToast(Sig sig, Exception e) {
        owner = sig;
        error = e;
    }

    @Override
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(owner, "提交失败", 1).show();
        }
    }
}
