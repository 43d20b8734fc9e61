/*
 * Shows a short network-unavailable toast, then calls hideLoading on the page so the loading state
 * ends along with the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageNetworkUnavailableToastTask implements Runnable {
    final GuanZhu_First_Page page;

    GuanZhuFirstPageNetworkUnavailableToastTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络不可用", 0).show();
        this.page.hideLoading();
    }
}
