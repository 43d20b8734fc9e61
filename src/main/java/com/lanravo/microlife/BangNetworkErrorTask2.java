package com.lanravo.microlife;

import android.widget.Toast;

final class BangNetworkErrorTask2 implements Runnable {
    final Bang bang;

    BangNetworkErrorTask2(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        Toast.makeText(this.bang, "网络不可用", Toast.LENGTH_SHORT).show();
        this.bang.refreshList();
    }
}
