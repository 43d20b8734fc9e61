package com.lanravo.microlife;

import android.os.Handler;

/**
 * Hides the loading view after a short delay.
 */
final class PhotoLikeListHideDelay implements Runnable {
    /** Hosting list activity. */
    final PhotoLikeList list;

    /** Ctor. */
    PhotoLikeListHideDelay(final PhotoLikeList hostList) {
        list = hostList;
    }

    @Override
    public void run() {
        // Waits 200 ms before hiding the loading view. The Handler binds to the current thread's
        // looper, so this must run on a looper thread.
        new Handler().postDelayed(new PhotoLikeListHideProgress(this), 200);
    }
}
