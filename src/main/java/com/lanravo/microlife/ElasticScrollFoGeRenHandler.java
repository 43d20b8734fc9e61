/*
 * Waits for an ElasticScrollView to stop scrolling, then calls refreshFeeds, re-checking
 * getScrollY every millisecond through the view's own handler.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

/**
 * Same scroll-settle polling as ElasticScrollHandler, for ElasticScrollView.
 */
final class ElasticScrollFoGeRenHandler extends Handler {
    final ElasticScrollView owner;

    ElasticScrollFoGeRenHandler(ElasticScrollView scrollView) {
        owner = scrollView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == owner.refreshMessage) {
            // If the offset matches the previous check, scrolling has settled; otherwise the new
            // offset is recorded and the check is queued again.
            if (owner.scrollOffset == owner.getScrollY()) {
                owner.refreshFeeds();
            } else {
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.refreshMessage), 1L);
                owner.scrollOffset = owner.getScrollY();
            }
        }
    }
}
