/*
 * Shows a short toast on the photo activity saying the network is unavailable, followed by a call
 * to hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetUnavailableToastReload implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    NetUnavailableToastReload(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络不可用", 0).show();
        this$0.hideProgress();
    }
}
