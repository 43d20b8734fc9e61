/*
 * Posts TopicHideProgressTask to hide contentLayout 200 ms later; the no-argument Handler needs
 * the calling thread to have a Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class TopicHideDelayedTask implements Runnable {
    final SearchTopic topic;

    TopicHideDelayedTask(SearchTopic topic) {
        this.topic = topic;
    }

    public final void run() {
        new Handler().postDelayed(new TopicHideProgressTask(this), 200);
    }
}
