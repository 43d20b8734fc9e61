/*
 * Runs the activity's resume check when posted, unless isFinished is set, so a run after that flag
 * is set does nothing.
 */
package com.lanravo.microlife;

final class ResumeCheckRunnable implements Runnable {
    final GroupChatActivity activity;

    ResumeCheckRunnable(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinished) {
            activity.checkResume();
        }
    }
}
