/*
 * UI-thread task on the settings screen that toasts an error's message, or a fixed fallback text,
 * then calls Settings.access$1500.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PublishFailedToast implements Runnable {
    final Settings settings;
    private final Exception error;

    PublishFailedToast(Settings settings, Exception error) {
        this.settings = settings;
        this.error = error;
    }

    @Override
    public void run() {
        // Unlike the other error toasts here, a null error is accepted and falls to the fallback
        // text. An exception without a message does the same.
        if (error != null && error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(settings, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(settings, "\u53d1\u5e03\u5931\u8d25", 1).show();
        }
        Settings.access$1500(settings);
    }
}
