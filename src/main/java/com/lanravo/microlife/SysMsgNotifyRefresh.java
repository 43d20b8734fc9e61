/*
 * Calls notifyDataSetChanged on the system-message list adapter so the rows are redrawn. It is
 * skipped while the adapter is null.
 */
package com.lanravo.microlife;

final class SysMsgNotifyRefresh implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgNotifyRefresh(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
