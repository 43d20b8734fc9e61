/*
 * Calls connect() only while isConnected is false, so a retry that runs after a connection has
 * succeeded does nothing.
 */
package com.lanravo.microlife;

final class GroupChatRetryRunnable implements Runnable {
    private final GroupChatActivity activity;
    @Override
    public final void run() {

        if (!activity.isConnected) {
            activity.connect();
        }
    }

    GroupChatRetryRunnable(final GroupChatActivity activity) {
        this.activity = activity;
    }
}
