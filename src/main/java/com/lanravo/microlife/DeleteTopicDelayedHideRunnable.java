/*
 * Sets DeleteTopic's loadingLayout to GONE 200 ms after this runs.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DeleteTopicDelayedHideRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicDelayedHideRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        // new Handler() binds to the current thread's Looper, so this must run on a Looper thread
        // such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new DeleteTopicHideViewRunnable(this), 200L);
    }
}
