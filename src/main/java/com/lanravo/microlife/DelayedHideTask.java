/*
 * Schedules HideProgressTask to run 200 ms later on a Handler bound to the looper of whichever
 * thread runs this task.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideTask implements Runnable {
    final GuanZhu_First_Page page;

    DelayedHideTask(GuanZhu_First_Page page) {
        this.page = page;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideProgressTask(this), 200L);
    }
}
