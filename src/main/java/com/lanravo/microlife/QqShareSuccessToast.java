/*
 * Shows a short "QQ Weibo share succeeded" toast on the upload activity and changes no other
 * state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** QQ 微博分享成功 Toast。 */
final class QqShareSuccessToast implements Runnable {

    final Photo_upload_pic activity;

    QqShareSuccessToast(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "QQ微博分享成功", Toast.LENGTH_SHORT).show();
    }
}
