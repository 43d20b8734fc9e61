/*
 * Shows a short "Sina Weibo share failed" toast on the owner's upload activity; ShareToWeiboTask
 * posts it when the Sina share returns 0.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 新浪微博分享失败的 Toast。 */
final class WeiboShareFailToast implements Runnable {

    final ShareToWeiboTask owner;

    WeiboShareFailToast(ShareToWeiboTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "新浪微博分享失败", Toast.LENGTH_SHORT).show();
    }
}
