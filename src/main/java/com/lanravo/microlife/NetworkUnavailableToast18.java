package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableToast18 implements Runnable {

    final Photo_upload_pic activity;

    NetworkUnavailableToast18(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This only shows a toast and leaves the loading view unchanged.
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
