/*
 * Schedules HideProgressTask9 to hide PhotoDetail's loading overlay after 200 ms. new Handler()
 * requires the calling thread to have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class PhotoDetailDelayedHideTask implements Runnable {
    final PhotoDetail photoDetail;

    PhotoDetailDelayedHideTask(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideProgressTask9(PhotoDetailDelayedHideTask.this), 200L);
    }
}
