/*
 * Shows the message given at construction as a long toast, then calls hideLoading on the page to
 * end loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MessageResetTask implements Runnable {
    final GuanZhu_First_Page page;
    private final String message;

    MessageResetTask(GuanZhu_First_Page page, String message) {
        this.page = page;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.message, 1).show();
        this.page.hideLoading();
    }
}
