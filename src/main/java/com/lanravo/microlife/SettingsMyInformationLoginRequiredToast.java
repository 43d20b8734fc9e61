/*
 * Shows a fixed long toast on the my-information screen and does nothing else. Unlike
 * ShareLoginRedirectTask, it opens no login screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsMyInformationLoginRequiredToast implements Runnable {
    final Settings_my_information settings;

    SettingsMyInformationLoginRequiredToast(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
