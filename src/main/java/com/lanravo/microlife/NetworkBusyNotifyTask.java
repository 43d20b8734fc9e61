/*
 * Shows a short network-busy toast, then calls hideLoading on the page so any loading indicator is
 * dismissed afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyNotifyTask implements Runnable {
    final GuanZhu_First_Page page;

    NetworkBusyNotifyTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络繁忙,请稍后再试!", 0).show();
        this.page.hideLoading();
    }
}
