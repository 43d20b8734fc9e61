/*
 * Shows a short network-busy toast on the Change_password activity and then calls its
 * showLoadingView, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ChangePasswordNetworkBusyToast  implements Runnable {
    final Change_password activity;

    ChangePasswordNetworkBusyToast(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        activity.showLoadingView();
    }

}
