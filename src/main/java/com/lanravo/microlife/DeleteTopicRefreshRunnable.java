/*
 * Calls DeleteTopic.submitDelete again, so the delete request is sent anew on whichever thread
 * runs this.
 */
package com.lanravo.microlife;

final class DeleteTopicRefreshRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicRefreshRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        owner.submitDelete();
    }
}
