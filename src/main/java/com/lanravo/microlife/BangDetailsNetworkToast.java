/*
 * Shows a short toast with a fixed text on the Bang_details_default screen, then calls that
 * class's static hideLoading with the same screen.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangDetailsNetworkToast implements Runnable {
    final Bang_details_default settings;

    BangDetailsNetworkToast(Bang_details_default settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        Toast.makeText(settings, "\u7f51\u7edc\u4e0d\u53ef\u7528", 0).show();
        Bang_details_default.hideLoading(settings);
    }
}
