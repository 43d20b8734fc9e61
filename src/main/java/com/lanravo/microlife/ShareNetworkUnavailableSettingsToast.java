/*
 * Works on the my-information screen, not the share list. It shows a short fixed toast, then calls
 * Settings_my_information.access$2400 on that screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareNetworkUnavailableSettingsToast implements Runnable {
    final Settings_my_information settings;

    ShareNetworkUnavailableSettingsToast(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        Settings_my_information.access$2400(settings);
    }
}
