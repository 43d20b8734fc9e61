/*
 * When run, posts PhotoUpdateTitleHideLoadingRunnable 500 ms later via a new Handler, which needs
 * a Looper on the running thread.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class PhotoUpdateTitleDelayedHideRunnable implements Runnable {
    final Photo_update_title activity;

    PhotoUpdateTitleDelayedHideRunnable(Photo_update_title photoUpdateTitle) {
        this.activity = photoUpdateTitle;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new PhotoUpdateTitleHideLoadingRunnable(this), 500);
    }
}
