/*
 * Shows a caller-supplied message as a long toast. It then calls the page's notifyListChanged so
 * the list is refreshed after the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MaMaBangFirstPageMessageToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    private final String message;
    
    MaMaBangFirstPageMessageToastRunnable(MaMaBang_First_Page page, String message) {
        this.page = page;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Toast.makeText(page, message, Toast.LENGTH_LONG).show();
        page.notifyListChanged();
    }
}
