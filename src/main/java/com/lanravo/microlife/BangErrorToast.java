/*
 * Shows the captured exception's message as a long toast on the Bang activity. If getMessage
 * returns null, it shows a fixed text meaning the request failed.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class BangErrorToast implements Runnable {
    final Bang this$0;
    private final Exception val$e;
    
    BangErrorToast(Bang bang, Exception exception) {
        this$0 = bang;
        val$e = exception;
    }
    
    @Override
    public void run() {
        if (val$e.getMessage() != null && (val$e.getMessage().toString() != null)) Toast.makeText( this$0, val$e.getMessage().toString(), 1 ).show(); else Toast.makeText( this$0, "请求失败", 1 ).show();
    }
}
