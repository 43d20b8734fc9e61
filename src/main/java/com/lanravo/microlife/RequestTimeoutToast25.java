/*
 * Shows a long toast over PhotoDetail telling the user that the request has timed out.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 请求超时提示 */
final class RequestTimeoutToast25 implements Runnable {
    final PhotoDetail photoDetail;

    RequestTimeoutToast25(PhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
    }

    @Override
    public final void run() {
        Toast.makeText(photoDetail, "请求超时", 1).show();
    }
}
