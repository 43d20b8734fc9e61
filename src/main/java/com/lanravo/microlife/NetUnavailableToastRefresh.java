/*
 * Shows a short network-unavailable toast on the photo activity, then calls its hideProgress so
 * the loading state ends too.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetUnavailableToastRefresh implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    NetUnavailableToastRefresh(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络不可用", 0).show();
        this$0.hideProgress();
    }
}
