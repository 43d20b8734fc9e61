/*
 * Shows a short toast saying the network is busy, then calls hideProgress on the photo activity to
 * end its loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetBusyToastRefresh implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    NetBusyToastRefresh(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络繁忙,请稍后再试！", 0).show();
        this$0.hideProgress();
    }
}
