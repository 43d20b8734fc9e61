/*
 * Shows a short network-unavailable toast on the share page; unlike
 * NetworkUnavailableRefreshRunnable it leaves progress alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageNetworkUnavailableToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageNetworkUnavailableToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络不可用", 0).show();
    }
}
