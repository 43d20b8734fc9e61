/*
 * Shows a fixed long toast (1 is Toast.LENGTH_LONG) on the settings screen, then calls
 * Settings.access$1500 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsRequestTimeoutToast implements Runnable {
    final Settings settings;

    SettingsRequestTimeoutToast(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        Settings.access$1500(settings);
    }
}
