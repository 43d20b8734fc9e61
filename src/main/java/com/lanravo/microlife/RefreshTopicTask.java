/*
 * Calls the owning Topic's removeFavorite and does nothing else.
 */
package com.lanravo.microlife;

final class RefreshTopicTask implements Runnable {
    final Topic owner;

    RefreshTopicTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.removeFavorite();
    }
}
