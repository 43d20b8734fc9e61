/*
 * Shows the message given at construction as a long toast on the Change_password activity; unlike
 * the error tasks it does not call showLoadingView.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 
 * @ClassName: ChangePasswordMessageToast
 * @Description: Toast一个信息
 */
final class ChangePasswordMessageToast implements Runnable {
    private final String message;

    final Change_password activity;

    ChangePasswordMessageToast(Change_password activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
