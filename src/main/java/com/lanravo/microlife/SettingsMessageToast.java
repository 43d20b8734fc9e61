/*
 * Shows the given message, unchanged, as a long toast on the my-information screen, then calls
 * Settings_my_information.access$2400 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsMessageToast implements Runnable {
    final Settings_my_information settings;
    private final String message;

    SettingsMessageToast(Settings_my_information settings, String message) {
        this.settings = settings;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(settings, message, 1).show();
        Settings_my_information.access$2400(settings);
    }
}
