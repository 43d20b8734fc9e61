/*
 * Posts HideProgressRunnable6 to run after 200 ms through a new Handler bound to the calling
 * thread's Looper, so that thread must have one.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class MicroDiaryPhotoBigActivityDelayedHideRunnable implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    MicroDiaryPhotoBigActivityDelayedHideRunnable(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        new Handler().postDelayed( new HideProgressRunnable6( this ), 200 );
    }
}
