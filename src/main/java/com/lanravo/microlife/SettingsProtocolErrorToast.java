/*
 * UI-thread task that reports an HTTP client ClientProtocolException on the settings screen as a
 * long toast, then calls Settings.access$1500.
 */
package com.lanravo.microlife;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class SettingsProtocolErrorToast implements Runnable {
    final Settings settings;
    private final ClientProtocolException error;

    SettingsProtocolErrorToast(Settings settings, ClientProtocolException error) {
        this.settings = settings;
        this.error = error;
    }

    @Override
    public void run() {
        // error must not be null, since getMessage is called on it directly. Its message is shown
        // if present; an exception built without a message gets the fixed fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(settings, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(settings, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        }
        Settings.access$1500(settings);
    }
}
