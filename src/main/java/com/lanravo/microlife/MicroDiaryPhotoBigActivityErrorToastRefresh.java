/*
 * Shows the exception's message as a long toast on the photo activity, or a fixed request-failed
 * text when getMessage is null. It then calls hideProgress so that loading ends with the error
 * notice.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryPhotoBigActivityErrorToastRefresh implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    private final Exception val$e;
    
    MicroDiaryPhotoBigActivityErrorToastRefresh(MicroDiaryPhotoBigActivity activity, Exception exception) {
        this$0 = activity;
        val$e = exception;
    }
    
    @Override
    public void run() {
        if (val$e.getMessage() != null && (val$e.getMessage().toString() != null)) Toast.makeText( this$0, val$e.getMessage().toString(), 1 ).show(); else Toast.makeText( this$0, "请求失败", 1 ).show();
        this$0.hideProgress();
    }
}
