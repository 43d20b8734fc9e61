/*
 * Runnable that shows a short network-unavailable toast using the Bang context, then asks Bang to
 * refresh its list.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangQuitNetworkErrorTask implements Runnable {
    final Bang bang;

    BangQuitNetworkErrorTask(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        Toast.makeText(this.bang, "网络不可用", Toast.LENGTH_SHORT).show();
        this.bang.refreshList();
    }
}
