/*
 * Runnable that shows a short network-unavailable toast on the Bang screen, then calls its
 * refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableFallback implements Runnable {
    final Bang bang;

    NetworkUnavailableFallback(final Bang self) {
        this.bang = self;
    }

    @Override
    public void run() {
        Toast.makeText(this.bang, "网络不可用", Toast.LENGTH_SHORT).show();
        this.bang.refreshList();
    }
}
