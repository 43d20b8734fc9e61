/*
 * Shows a short fixed toast, calls Settings_my_information.access$2400, and then finishes the
 * screen. This order means access$2400 runs while the screen is still open.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SettingsMyInformationProfileUpdateSuccessToast implements Runnable {
    final Settings_my_information settings;

    SettingsMyInformationProfileUpdateSuccessToast(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u66f4\u65b0\u8d44\u6599\u6210\u529f", 0).show();
        Settings_my_information.access$2400(settings);
        settings.finish();
    }
}
