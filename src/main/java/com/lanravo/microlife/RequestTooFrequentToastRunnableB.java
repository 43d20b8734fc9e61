/*
 * Shows the short network-busy retry-later toast on the page. It then calls the page's
 * notifyListChanged so the list updates.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTooFrequentToastRunnableB implements Runnable {
    final MaMaBang_First_Page page;
    
    RequestTooFrequentToastRunnableB(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        Toast.makeText(page, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        page.notifyListChanged();
    }
}
