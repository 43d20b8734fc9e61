/*
 * Shows a long request-timeout toast on the Bang screen and then calls its refreshList.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTopicsTimeoutRunnable implements Runnable {
    final Bang bang;

    BangTopicsTimeoutRunnable(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        Toast.makeText(this.bang, "请求超时", 1).show();
        this.bang.refreshList();
    }
}
