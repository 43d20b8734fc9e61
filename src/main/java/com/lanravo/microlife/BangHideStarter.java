/*
 * Schedules HidePanelTask 200 ms later through a new Handler bound to the calling thread's Looper,
 * so run needs a Looper thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * Starts the delayed panel hide task.
 */
final class BangHideStarter implements Runnable {
    final Bang bang;

    BangHideStarter(Bang bang) {
        this.bang = bang;
    }

    public final void run() {
        new Handler().postDelayed(new HidePanelTask(this), 200L);
    }
}
