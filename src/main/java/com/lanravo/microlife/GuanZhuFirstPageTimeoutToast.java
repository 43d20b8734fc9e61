/*
 * Shows a fixed long toast on GuanZhu_First_Page and then calls hideLoading so the loading view
 * goes away.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageTimeoutToast implements Runnable {
    final GuanZhu_First_Page page;

    GuanZhuFirstPageTimeoutToast(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
        this.page.hideLoading();
    }
}
