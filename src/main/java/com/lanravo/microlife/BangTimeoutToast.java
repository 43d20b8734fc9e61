/*
 * Shows the request-timeout message as a long toast, then calls refreshList on the Bang activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTimeoutToast implements Runnable {
    final Bang bang;

    BangTimeoutToast(Bang context) {
        this.bang = context;
    }

    public final void run() {
        Toast.makeText(this.bang, "请求超时", 1).show();
        this.bang.refreshList();
    }
}
