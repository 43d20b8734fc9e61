/*
 * Shows the exception's message as a long toast on the add activity and falls back to a fixed text
 * when there is none.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityRequestErrorToastTask implements Runnable {
    private final Exception error;

    final WoDeBangAddActivity activity;

    WoDeBangAddActivityRequestErrorToastTask(final WoDeBangAddActivity activity, final Exception error) {
        super();
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // getMessage can be null, for example for an exception built without a message; that case
        // takes the fallback branch.
        if (this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(activity, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
    }
}
