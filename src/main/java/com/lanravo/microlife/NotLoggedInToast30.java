package com.lanravo.microlife;

import android.widget.Toast;

/** 没有登录或登录超时提示 */
final class NotLoggedInToast30 implements Runnable {
    final PhotoDetail photoDetail;

    NotLoggedInToast30(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    /**
     * Duration 1 is Toast.LENGTH_LONG. This must run on the UI thread.
     */
    @Override
    public final void run() {
        Toast.makeText(photoDetail, "没有登录或登录超时", 1).show();
    }
}
