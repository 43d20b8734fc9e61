/*
 * Tells the Tong_ling_baobao_list user that the network is unavailable ("网络不可用") with a short
 * toast, then calls updateList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class DetailsNetworkUnavailableDismiss implements Runnable {
    final Tong_ling_baobao_list details;
    DetailsNetworkUnavailableDismiss(Tong_ling_baobao_list details) {
        this.details = details;
    }

    @Override
    public final void run() {
        Toast.makeText(details, "网络不可用", 0).show();
        details.updateList();
    }
}
