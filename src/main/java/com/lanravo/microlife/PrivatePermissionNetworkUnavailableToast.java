/*
 * Shows a short "network unavailable" toast on the activity and leaves the loading layout as it
 * is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivatePermissionNetworkUnavailableToast implements Runnable {

    final Private activity;

    PrivatePermissionNetworkUnavailableToast(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
