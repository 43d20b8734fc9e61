/*
 * Shows the given message, unchanged, as a long toast on the settings screen, then calls
 * Settings.access$1500 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsVerifyShopMessageToast implements Runnable {
    final Settings settings;
    private final String message;

    SettingsVerifyShopMessageToast(Settings settings, String message) {
        this.settings = settings;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(settings, message, 1).show();
        Settings.access$1500(settings);
    }
}
