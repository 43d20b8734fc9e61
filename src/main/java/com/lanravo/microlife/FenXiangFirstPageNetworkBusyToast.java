/*
 * Shows a short network-busy toast on the share page; unlike NetworkBusyRefreshRunnable it leaves
 * progress alone.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageNetworkBusyToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageNetworkBusyToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络繁忙,请稍后再试!", 0).show();
    }
}
