/*
 * Tells the system-message list adapter that its data changed so the rows redraw. It does nothing
 * while no adapter has been created yet.
 */
package com.lanravo.microlife;

final class SysMsgAdapterNotify implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgAdapterNotify(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
