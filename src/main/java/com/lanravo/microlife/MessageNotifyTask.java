/*
 * Shows the caller-supplied message as a long toast and then calls hideLoading, in that order, on
 * the page.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageNotifyTask implements Runnable {
    final GuanZhu_First_Page page;
    private final String message;

    MessageNotifyTask(GuanZhu_First_Page page, String message) {
        this.page = page;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.message, 1).show();
        this.page.hideLoading();
    }
}
