/*
 * Shows a long request-timeout toast, then calls hideLoading so the page leaves its loading state
 * once the message is up.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutResetTask implements Runnable {
    final GuanZhu_First_Page page;

    RequestTimeoutResetTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "请求超时", 1).show();
        this.page.hideLoading();
    }
}
