package com.lanravo.microlife;

import android.widget.Toast;

final class BangTimeoutRunnable2 implements Runnable {
    final Bang bang;

    BangTimeoutRunnable2(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        Toast.makeText(this.bang, "请求超时", 1).show();
        this.bang.refreshList();
    }
}
