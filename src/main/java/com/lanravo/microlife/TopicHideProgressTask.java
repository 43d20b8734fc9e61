/*
 * Sets SearchTopic's contentLayout to GONE (8); TopicHideDelayedTask runs it 200 ms after that
 * task runs.
 */
package com.lanravo.microlife;

final class TopicHideProgressTask implements Runnable {
    final TopicHideDelayedTask hideTask;

    TopicHideProgressTask(TopicHideDelayedTask hideTask) {
        this.hideTask = hideTask;
    }

    public final void run() {
        this.hideTask.topic.contentLayout.setVisibility(8);
    }
}
