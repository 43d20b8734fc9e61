/*
 * run posts HideProgressPosterRunnable 200 ms later through a new Handler on the calling thread's
 * Looper; that runnable then hides the activity's loadingLayout.
 */
package com.lanravo.microlife;

import android.os.Handler;

/**
 * Delays hiding the activity progress view.
 */
final class HideProgressPoster implements Runnable {
    final GroupChatMsgHistoryActivity activity;

    HideProgressPoster(GroupChatMsgHistoryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        new Handler().postDelayed(new HideProgressPosterRunnable(this), 200L);
    }
}
