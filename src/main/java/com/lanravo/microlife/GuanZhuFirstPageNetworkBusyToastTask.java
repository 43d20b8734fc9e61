/*
 * Shows a short network-busy toast on the page without calling hideLoading, so any loading
 * indicator stays as it is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageNetworkBusyToastTask implements Runnable {
    final GuanZhu_First_Page page;

    GuanZhuFirstPageNetworkBusyToastTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络繁忙,请稍后再试!", 0).show();
    }
}
