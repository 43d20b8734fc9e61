/*
 * Posts SearchShareUserDelayedHideProgressRunnable to hide containerLayout 200 ms later; the
 * no-argument Handler binds to the calling thread's Looper, so run needs a thread that has one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class SearchShareUserHideDelayedTask implements Runnable {
    final SearchShareUser shareUser;

    SearchShareUserHideDelayedTask(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        new Handler().postDelayed(new SearchShareUserDelayedHideProgressRunnable(this), 200);
    }
}
