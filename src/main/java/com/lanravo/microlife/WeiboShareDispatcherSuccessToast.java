/*
 * Shows a short Sina Weibo share-succeeded toast on the dispatcher's page; WeiboShareDispatcher
 * posts it when postToWeibo returns 1.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WeiboShareDispatcherSuccessToast implements Runnable {
    final WeiboShareDispatcher dispatcher;

    WeiboShareDispatcherSuccessToast(WeiboShareDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        Toast.makeText(this.dispatcher.page, "新浪微博分享成功", 0).show();
    }
}
