/*
 * Shows a fixed short toast on the Bang activity; no other state is touched.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkUnavailableBangToast implements Runnable {
    final Bang activity;

    ShowNetworkUnavailableBangToast(Bang activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "网络不可用", 0).show();
    }
}
