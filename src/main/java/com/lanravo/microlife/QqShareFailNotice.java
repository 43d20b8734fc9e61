/*
 * Shows a short toast on the upload activity saying the QQ Weibo share failed, with the same text
 * as QqShareFailToast.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** QQ 微博分享失败 Toast。 */
final class QqShareFailNotice implements Runnable {

    final Photo_upload_pic activity;

    QqShareFailNotice(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "QQ微博分享失败", Toast.LENGTH_SHORT).show();
    }
}
