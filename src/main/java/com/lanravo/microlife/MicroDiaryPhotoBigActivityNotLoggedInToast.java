/*
 * Shows a long toast saying the user is not logged in or the login timed out. Unlike the other
 * notices, it does not call hideProgress.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryPhotoBigActivityNotLoggedInToast implements Runnable {
    final MicroDiaryPhotoBigActivity this$0;
    
    MicroDiaryPhotoBigActivityNotLoggedInToast(MicroDiaryPhotoBigActivity activity) {
        this$0 = activity;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$0, "没有登录或登录超时", 1).show();
    }
}
