/*
 * Posts BangHideProgressTask 200 ms later on a Handler bound to the Looper of the thread that runs
 * this.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class BangListDelayedHideProgress implements Runnable {
    BangListDelayedHideProgress(GuangChang_bang_list list) {
        this.list = list;
    }

    @Override
    public final void run() {
        (new Handler()).postDelayed(new BangHideProgressTask(this), 200L);
    }

    final GuangChang_bang_list list;
}
