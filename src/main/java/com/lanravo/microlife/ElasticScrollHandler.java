/*
 * Polls an ElasticScrollView until its scroll position stops changing, then calls refreshFeeds
 * once; it handles only messages whose what is refreshMessage.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class ElasticScrollHandler extends Handler {
    final ElasticScrollView owner;

    ElasticScrollHandler(ElasticScrollView scrollView) {
        owner = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == owner.refreshMessage) {
            if (owner.scrollOffset == owner.getScrollY()) {
                owner.refreshFeeds();
            } else {
                // The offset is saved after requeuing, so the next message compares against the
                // position seen now; 120 followed by 120 triggers the refresh.
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.refreshMessage), 1L);
                owner.scrollOffset = owner.getScrollY();
            }
        }
    }
}
