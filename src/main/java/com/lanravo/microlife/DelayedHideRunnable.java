/*
 * When run, schedules a HideViewRunnable 500 ms later, which hides the activity's hint view.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideRunnable implements Runnable {
    final GroupChatActivity activity;

    DelayedHideRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The no-argument Handler binds to the calling thread's Looper, so run must be called on a
        // thread that has one.
        new Handler().postDelayed(new HideViewRunnable(DelayedHideRunnable.this), 500);
    }
}
