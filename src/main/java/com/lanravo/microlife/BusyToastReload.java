/*
 * Shows a short toast on the photo activity saying the network is busy, then calls hideProgress so
 * the loading state ends with the notice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BusyToastReload implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    BusyToastReload(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络繁忙,请稍后再试！", 0).show();
        this$0.hideProgress();
    }
}
