/*
 * Reports a refresh failure as a long toast of the exception message, or of a fixed refresh-failed
 * text when there is none, then calls hideLoading on the page.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RefreshFailedAlertTask implements Runnable {
    final GuanZhu_First_Page page;
    private final Exception error;

    RefreshFailedAlertTask(GuanZhu_First_Page page, Exception error) {
        this.page = page;
        this.error = error;
    }

    @Override
    public final void run() {
        // Picks the toast text: an exception built with no message, such as new Exception(),
        // returns null from getMessage and takes the fixed-text branch.
        if (this.error.getMessage() == null || this.error.getMessage().toString() == null) {
            Toast.makeText(this.page, "刷新失败", 1).show();
        } else {
            Toast.makeText(this.page, this.error.getMessage().toString(), 1).show();
        }
        this.page.hideLoading();
    }
}
