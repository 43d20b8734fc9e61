/*
 * Shows an exception's message as a long toast, or a fixed request-failed text when the message is
 * null, then calls activity.showLoadingView. The toast is created here, so run belongs on a thread
 * with a Looper, usually the main thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 错误提示
 */
final class ChangePasswordErrorToastTask implements Runnable {
    private final Exception error;
    
    final Change_password activity;
    
    ChangePasswordErrorToastTask(Change_password activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        if(error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
        activity.showLoadingView();
    }
    
}
