/*
 * Shows a long request-timed-out toast on the photo activity, then calls its hideProgress so
 * loading stops too.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastRefreshOnly implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    TimeoutToastRefreshOnly(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "请求超时", 1).show();
        this$0.hideProgress();
    }
}
