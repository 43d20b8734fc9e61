/*
 * Reloads the activity's messages when run, unless isFinished is set; in that case the run does
 * nothing.
 */
package com.lanravo.microlife;

final class ReloadRunnable implements Runnable {
    final GroupChatActivity activity;

    ReloadRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinished) {
            activity.reloadMessages();
        }
    }
}
