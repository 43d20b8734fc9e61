/*
 * Shows an exception's message as a long toast on GuanZhu_First_Page, or a fixed fallback when
 * there is no message. It then hides the loading view.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GuanZhuFirstPageErrorTask implements Runnable {
    private final Exception exc;
    final GuanZhu_First_Page page;

    GuanZhuFirstPageErrorTask(GuanZhu_First_Page guanZhu_First_Page, Exception exception) {
        this.page = guanZhu_First_Page;
        this.exc = exception;
    }

    @Override
    public final void run() {
        // A null getMessage() selects the fallback text. hideLoading runs in both branches.
        if (this.exc.getMessage() == null || this.exc.getMessage().toString() == null) {
            Toast.makeText(this.page, "\u8bf7\u6c42\u5931\u8d25", 1).show();
        } else {
            Toast.makeText(this.page, this.exc.getMessage().toString(), 1).show();
        }
        this.page.hideLoading();
    }
}
