/*
 * Shows a message as a long toast on the share page; unlike FenXiangFirstPageShareMessageToast it
 * does not cancel progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PageMessageToast implements Runnable {
    final FenXiang_First_Page page;
    private final String message;

    PageMessageToast(FenXiang_First_Page page, String str) {
        this.page = page;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, this.message, 1).show();
    }
}
