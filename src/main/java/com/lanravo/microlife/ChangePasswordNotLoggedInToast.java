/*
 * Shows a long not-logged-in or login-timed-out toast on the Change_password activity; unlike the
 * network tasks it does not call showLoadingView.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 
 * @ClassName: ChangePasswordNotLoggedInToast
 * @Description: 提示没有登录
 */
final class ChangePasswordNotLoggedInToast implements Runnable {
    final Change_password activity;

    ChangePasswordNotLoggedInToast(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
