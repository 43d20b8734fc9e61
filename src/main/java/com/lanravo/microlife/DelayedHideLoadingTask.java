/*
 * When run, schedules DelayedHideLoadingTaskHideLoadingViewTask 200 ms later, and that task hides
 * the SearchBang loading layout.
 */
package com.lanravo.microlife;

import android.os.Handler;

// SearchBang: hide the loading view after 200 ms
final class DelayedHideLoadingTask implements Runnable {
    final SearchBang bang;

    DelayedHideLoadingTask(SearchBang b) {
        bang = b;
    }

    @Override
    public final void run() {
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one, such as the UI thread.
        new Handler().postDelayed(new DelayedHideLoadingTaskHideLoadingViewTask(this), 200L);
    }
}
