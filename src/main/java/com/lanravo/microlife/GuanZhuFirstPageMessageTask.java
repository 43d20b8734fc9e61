/*
 * Shows the given string as a long toast on GuanZhu_First_Page, then hides the loading view
 * through hideLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageMessageTask implements Runnable {
    private final String message;
    final GuanZhu_First_Page page;

    GuanZhuFirstPageMessageTask(GuanZhu_First_Page guanZhu_First_Page, String str) {
        this.page = guanZhu_First_Page;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.message, 1).show();
        this.page.hideLoading();
    }
}
