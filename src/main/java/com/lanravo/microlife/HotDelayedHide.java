/*
 * Posts HotHideViewTask to run 200 ms later, through a new Handler bound to the calling thread's
 * Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class HotDelayedHide implements Runnable {
    final GroupChatHot hot;

    HotDelayedHide(GroupChatHot groupChatHot) {
        this.hot = groupChatHot;
    }

    public final void run() {
        new Handler().postDelayed(new HotHideViewTask(this), 200);
    }
}
