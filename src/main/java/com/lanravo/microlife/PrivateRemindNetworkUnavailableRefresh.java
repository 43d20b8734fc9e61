/*
 * Shows a short "network unavailable" toast, then calls Private.hideLoading on the activity in the
 * same step.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PrivateRemindNetworkUnavailableRefresh implements Runnable {

    final Private activity;

    PrivateRemindNetworkUnavailableRefresh(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        Private.hideLoading(activity);
    }
}
