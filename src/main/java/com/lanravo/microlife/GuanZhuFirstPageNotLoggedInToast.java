/*
 * Shows a fixed long toast on GuanZhu_First_Page. Unlike most page tasks, it does not call
 * hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageNotLoggedInToast implements Runnable {

    final GuanZhu_First_Page page;

    GuanZhuFirstPageNotLoggedInToast(GuanZhu_First_Page guanZhu_First_Page) {
        this.page = guanZhu_First_Page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
    }
}
