/*
 * Shows a long timeout toast on the Bang screen, then calls refreshList on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangTimeoutTask implements Runnable {

    private final Bang bang;

    BangTimeoutTask(Bang bang) {
        this.bang = bang;
    }

    @Override
    public void run() {
        Toast.makeText(bang, "请求超时", Toast.LENGTH_LONG).show();
        bang.refreshList();
    }
}
