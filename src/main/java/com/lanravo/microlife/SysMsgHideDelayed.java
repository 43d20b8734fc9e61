/*
 * Creates a Handler on the calling thread, which therefore needs a Looper, and hides the progress
 * layout 200 ms later through SysMsgHideProgressRunnable.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SysMsgHideDelayed implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgHideDelayed(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(
                new SysMsgHideProgressRunnable(this), 200);
    }
}
