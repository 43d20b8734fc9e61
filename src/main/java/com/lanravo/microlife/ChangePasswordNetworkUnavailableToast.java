/*
 * Shows a short network-unavailable toast on the Change_password activity, then calls
 * showLoadingView, just as the network-busy task does.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ChangePasswordNetworkUnavailableToast implements Runnable {
    final Change_password activity;

    ChangePasswordNetworkUnavailableToast(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        activity.showLoadingView();
    }

}
