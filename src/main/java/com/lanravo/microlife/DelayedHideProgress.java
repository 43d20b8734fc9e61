package com.lanravo.microlife;

import android.os.Handler;

// Hides the progress layout after a 200 ms delay
final class DelayedHideProgress implements Runnable {
    final Login login;

    DelayedHideProgress(Login login) {
        this.login = login;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
     * as the UI thread.
     */
    @Override
    public final void run() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedHideProgressTask(this), 200L);
    }
}
