package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastAlt2 implements Runnable {

    final Private activity;

    NotLoggedInToastAlt2(Private activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This toast does not touch the loading view.
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
