/*
 * Shows a short "Sina Weibo share failed" toast on the owner's upload activity; ShareToWeiboTask
 * posts it for unlisted result codes.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WeiboShareFailNotice implements Runnable {

    final ShareToWeiboTask owner;

    WeiboShareFailNotice(ShareToWeiboTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.activity, "新浪微博分享失败", Toast.LENGTH_SHORT).show();
    }
}
