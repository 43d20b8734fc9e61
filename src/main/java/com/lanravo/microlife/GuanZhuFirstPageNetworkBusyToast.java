package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the short "network busy" toast and leaves the loading state alone.
 */
final class GuanZhuFirstPageNetworkBusyToast implements Runnable {
    final GuanZhu_First_Page page;

    GuanZhuFirstPageNetworkBusyToast(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT, and the page is used as the Context.
        Toast.makeText(this.page, "网络繁忙,请稍后再试!", 0).show();
    }
}
