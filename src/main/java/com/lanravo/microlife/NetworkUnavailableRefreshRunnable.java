/*
 * Shows a short network-unavailable toast on the share page and then calls cancelProgress,
 * clearing any shown progress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableRefreshRunnable implements Runnable {
    final FenXiang_First_Page page;

    NetworkUnavailableRefreshRunnable(FenXiang_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        Toast.makeText(this.page, "网络不可用", 0).show();
        this.page.cancelProgress();
    }
}
