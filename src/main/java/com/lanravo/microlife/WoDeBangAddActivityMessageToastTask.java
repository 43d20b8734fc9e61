/*
 * Shows the text given at construction as a long toast on the add activity, when whichever Looper
 * thread runs it gets to it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityMessageToastTask implements Runnable {
    private final String message;

    final WoDeBangAddActivity activity;

    WoDeBangAddActivityMessageToastTask(final WoDeBangAddActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
    }
}
