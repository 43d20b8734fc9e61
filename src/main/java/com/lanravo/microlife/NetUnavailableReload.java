/*
 * Shows a short toast saying the network is unavailable, then calls hideProgress on the photo
 * activity to end loading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetUnavailableReload implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    NetUnavailableReload(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络不可用", 0).show();
        this$0.hideProgress();
    }
}
