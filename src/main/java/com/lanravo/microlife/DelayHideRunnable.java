/*
 * When run, schedules DelayHideRunnableHideViewRunnable to run 200 ms later.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayHideRunnable implements Runnable {
    final GroupChatNew chat;

    DelayHideRunnable(GroupChatNew chat) {
        this.chat = chat;
    }

    @Override
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so run() needs a thread that has
        // one.
        Handler handler = new Handler();
        handler.postDelayed(new DelayHideRunnableHideViewRunnable(this), 200L);
    }
}
