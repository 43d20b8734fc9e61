/*
 * Shows a long request-timed-out toast, then calls the page's notifyListChanged so the list is
 * refreshed after the failed request.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MaMaBangFirstPageRequestTimeoutToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageRequestTimeoutToastRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        Toast.makeText(page, "请求超时", Toast.LENGTH_LONG).show();
        page.notifyListChanged();
    }
}
