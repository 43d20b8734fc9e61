/*
 * Shows a short network-unavailable toast on the Da_ren_tui_jian activity; unlike the
 * Change_password version it does not call showLoadingView.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DaRenNetworkUnavailableToast implements Runnable {
    final Da_ren_tui_jian activity;

    DaRenNetworkUnavailableToast(Da_ren_tui_jian activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }

}
