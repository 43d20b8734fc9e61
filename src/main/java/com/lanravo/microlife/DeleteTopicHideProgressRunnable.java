/*
 * Ends DeleteTopic's loading state through hideLoading, wrapped as a Runnable so it can be posted
 * to the UI thread.
 */
package com.lanravo.microlife;

final class DeleteTopicHideProgressRunnable implements Runnable {
    final DeleteTopic owner;

    DeleteTopicHideProgressRunnable(DeleteTopic host) {
        owner = host;
    }

    @Override
    public final void run() {
        DeleteTopic.hideLoading(owner);
    }
}
