/*
 * Shows a short fixed toast (0 is Toast.LENGTH_SHORT) on the settings screen, then calls
 * Settings.access$1500 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsNetworkUnavailableToast implements Runnable {
    final Settings settings;

    SettingsNetworkUnavailableToast(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        Settings.access$1500(settings);
    }
}
