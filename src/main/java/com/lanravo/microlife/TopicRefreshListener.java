/*
 * DoneCallback that resets the Topic's page state, then refreshes its list, in that order.
 */
package com.lanravo.microlife;

final class TopicRefreshListener implements DoneCallback {
    final Topic owner;

    TopicRefreshListener(Topic topic) {
        owner = topic;
    }

    public final void onDone() {
        owner.resetPageState();
        owner.refreshList();
    }
}
