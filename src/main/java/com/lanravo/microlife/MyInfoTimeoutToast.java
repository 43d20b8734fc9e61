/*
 * Shows a fixed toast on the my-information screen, then calls Settings_my_information.access$2400
 * on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MyInfoTimeoutToast implements Runnable {
    final Settings_my_information settings;

    MyInfoTimeoutToast(Settings_my_information settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(settings, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        Settings_my_information.access$2400(settings);
    }
}
