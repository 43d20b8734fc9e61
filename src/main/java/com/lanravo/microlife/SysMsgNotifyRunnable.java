/*
 * Redraws the system-message list by notifying its adapter of changed data. When no adapter has
 * been created yet, the call is skipped.
 */
package com.lanravo.microlife;

final class SysMsgNotifyRunnable implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgNotifyRunnable(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
