/*
 * Waits 200 ms and then hides the search screen's loading layout through HideLoadingViewRunnable.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideLoadingRunnable implements Runnable {
    final GroupChatSearch search;

    DelayedHideLoadingRunnable(GroupChatSearch search) {
        this.search = search;
    }

    /**
     * new Handler() binds to the Looper of the thread running this, so it must run on a Looper
     * thread such as the main one, or the constructor throws.
     */
    public final void run() {
        (new Handler()).postDelayed(new HideLoadingViewRunnable(this), 200L);
    }
}
