package com.lanravo.microlife;

import android.os.Handler;

/** Hides the loading view after a short delay. */
final class PhotoUploadPicDelayedHideTask implements Runnable {

    final Photo_upload_pic activity;

    PhotoUploadPicDelayedHideTask(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // new Handler() binds to the Looper of the calling thread, so run() must execute on a
        // Looper thread such as the UI thread.
        Handler handler = new Handler();
        Runnable task = new PhotoUploadPicHideLoadingTask(this);
        // The loading view stays visible for 200 ms more before PhotoUploadPicHideLoadingTask hides it.
        handler.postDelayed(task, 200);
    }
}
