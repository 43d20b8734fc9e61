/*
 * Calls the owning Topic's addFavorite and does nothing else.
 */
package com.lanravo.microlife;

final class LoadTopicTask implements Runnable {
    final Topic owner;

    LoadTopicTask(Topic topic) {
        owner = topic;
    }

    public final void run() {
        owner.addFavorite();
    }
}
