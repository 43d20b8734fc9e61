/*
 * Creates a Handler bound to the calling thread's Looper and schedules HideProgressDelayed 200 ms
 * later, so it must run on a thread with a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class DelayedProgressHideStarter implements Runnable {
    final Photo photo;

    DelayedProgressHideStarter(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideProgressDelayed(this), 200);
    }
}
