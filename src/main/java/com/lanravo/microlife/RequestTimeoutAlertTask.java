/*
 * Shows a long request-timeout toast, then calls hideLoading on the page so the loading state ends
 * after the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutAlertTask implements Runnable {
    final GuanZhu_First_Page page;

    RequestTimeoutAlertTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "请求超时", 1).show();
        this.page.hideLoading();
    }
}
