/*
 * Shows a short fixed toast on the settings screen, then calls Settings.access$1500.
 * SettingsNetworkUnavailableToast has the same shape with a different text.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsNetworkBusyToast implements Runnable {
    final Settings settings;

    SettingsNetworkBusyToast(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
        Settings.access$1500(settings);
    }
}
