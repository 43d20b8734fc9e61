/*
 * UI-thread task for the my-information screen. It toasts a save error, then calls
 * Settings_my_information.access$2400 on the same screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MyInfoSaveFailedToast implements Runnable {
    final Settings_my_information settings;
    private final Exception error;

    MyInfoSaveFailedToast(Settings_my_information settings, Exception error) {
        this.settings = settings;
        this.error = error;
    }

    @Override
    public void run() {
        // error must not be null, since getMessage is called on it directly. Its message is shown
        // when present; an exception without a message gets the fixed fallback text.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(settings, error.getMessage().toString(), 1).show();
        } else {
            Toast.makeText(settings, "\u4fdd\u5b58\u5931\u8d25", 1).show();
        }
        Settings_my_information.access$2400(settings);
    }
}
