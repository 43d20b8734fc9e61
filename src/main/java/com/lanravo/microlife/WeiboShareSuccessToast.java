/*
 * Shows a short "Sina Weibo share succeeded" toast on the owner's upload activity;
 * ShareToWeiboTask posts it when the Sina share returns 1.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 新浪微博分享成功的 Toast。 */
final class WeiboShareSuccessToast implements Runnable {

    final ShareToWeiboTask owner;

    WeiboShareSuccessToast(ShareToWeiboTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "新浪微博分享成功", Toast.LENGTH_SHORT).show();
    }
}
