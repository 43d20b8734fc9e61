package com.lanravo.microlife;

import android.widget.Toast;

final class ChangePasswordRequestTimeoutToast implements Runnable {
    final Change_password activity;

    ChangePasswordRequestTimeoutToast(Change_password activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // showLoadingView takes the loading view away after the timeout message.
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.showLoadingView();
    }
}
