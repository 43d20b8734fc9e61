/*
 * Runnable wrapper that only calls loadData, on whatever thread or handler runs it.
 */
package com.lanravo.microlife;

final class SysMsgLoadRunnable implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgLoadRunnable(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadData();
    }
}
