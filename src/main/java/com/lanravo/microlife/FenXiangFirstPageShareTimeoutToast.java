/*
 * Shows a long request-timeout toast on the share page and then cancels its progress indicator.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FenXiangFirstPageShareTimeoutToast implements Runnable {
    final FenXiang_First_Page page;

    FenXiangFirstPageShareTimeoutToast(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "请求超时", 1).show();
        this.page.cancelProgress();
    }
}
