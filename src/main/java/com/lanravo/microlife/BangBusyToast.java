/*
 * Shows a short toast on the Bang activity saying the network is busy and asking the user to try
 * again later.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangBusyToast implements Runnable {
    final Bang this$0;
    
    BangBusyToast(Bang bang) {
        this$0 = bang;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "网络繁忙,请稍后再试！", 0).show();
    }
}
