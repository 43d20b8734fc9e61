/*
 * Second step of DeleteTopicDelayedHideRunnable: after its 200 ms delay, sets DeleteTopic's
 * loadingLayout to GONE through the parent's owner.
 */
package com.lanravo.microlife;

import android.view.View;

final class DeleteTopicHideViewRunnable implements Runnable {
    final DeleteTopicDelayedHideRunnable parent;

    DeleteTopicHideViewRunnable(DeleteTopicDelayedHideRunnable delayedHide) {
        parent = delayedHide;
    }

    @Override
    public final void run() {
        parent.owner.loadingLayout.setVisibility(View.GONE);
    }
}
