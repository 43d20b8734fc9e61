/*
 * Shows a short network-unavailable toast and then refreshes the page's list through
 * notifyListChanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MaMaBangFirstPageNetworkUnavailableToastRunnable implements Runnable {
    final MaMaBang_First_Page page;
    
    MaMaBangFirstPageNetworkUnavailableToastRunnable(MaMaBang_First_Page page) {
        this.page = page;
    }
    
    @Override
    public final void run() {
        // Uses LENGTH_SHORT, unlike the long toasts of the sibling runnables.
        Toast.makeText(page, "网络不可用", Toast.LENGTH_SHORT).show();
        page.notifyListChanged();
    }
}
