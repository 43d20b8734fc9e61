/*
 * Notifies the system-message adapter that its data changed, so the list redraws. It does nothing
 * if no adapter exists yet.
 */
package com.lanravo.microlife;

final class SysMsgNotifyAdapter implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgNotifyAdapter(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
