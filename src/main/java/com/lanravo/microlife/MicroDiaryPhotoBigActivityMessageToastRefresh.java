/*
 * Shows the given message as a long toast on the photo activity, then calls hideProgress, so that
 * the notice and the end of loading come together.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryPhotoBigActivityMessageToastRefresh implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    private final String val$message;
    
    MicroDiaryPhotoBigActivityMessageToastRefresh(MicroDiaryPhotoBigActivity activity, String s) {
        this$0 = activity;
        val$message = s;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, val$message, 1).show();
        this$0.hideProgress();
    }
}
