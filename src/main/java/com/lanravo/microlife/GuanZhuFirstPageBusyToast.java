/*
 * Shows the same fixed short toast as GuanZhuFirstPageBusyTask but leaves the loading view as it
 * is, since it never calls hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageBusyToast implements Runnable {

    final GuanZhu_First_Page page;

    GuanZhuFirstPageBusyToast(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "\u7f51\u7edc\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5!", 0).show();
    }
}
