/*
 * When run, schedules DelayHideTaskHideProgressTask 200 ms later; new Handler() binds to the
 * calling thread's Looper, so that thread needs one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayHideTask implements Runnable {
    final GuangChang_member_list outerActivity;

    DelayHideTask(GuangChang_member_list _activity) {
        outerActivity = _activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new DelayHideTaskHideProgressTask(this), 200L);
    }
}
