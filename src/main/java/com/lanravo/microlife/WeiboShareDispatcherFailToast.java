/*
 * Shows a short Sina Weibo share-failed toast on the dispatcher's page; WeiboShareDispatcher posts
 * it when postToWeibo returns 0.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WeiboShareDispatcherFailToast implements Runnable {
    final WeiboShareDispatcher dispatcher;

    WeiboShareDispatcherFailToast(WeiboShareDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        Toast.makeText(this.dispatcher.page, "新浪微博分享失败", 0).show();
    }
}
