/*
 * Shows an exception's message as a long toast, or a fixed request-failed text when the message is
 * null, then asks the page to refresh its list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MaMaBangFirstPageExceptionToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    private final Exception exception;
    
    MaMaBangFirstPageExceptionToastRunnable(MaMaBang_First_Page page, Exception exception) {
        this.page = page;
        this.exception = exception;
    }
    
    @Override
    public final void run() {
        if (exception.getMessage() != null && exception.getMessage().toString() != null) {
            Toast.makeText(page, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(page, "请求失败", Toast.LENGTH_LONG).show();
        }
        // Runs on both branches, so the list is refreshed whether or not a message was available.
        page.notifyListChanged();
    }
}
