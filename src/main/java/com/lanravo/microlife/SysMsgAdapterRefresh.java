/*
 * Redraws the system-message list through notifyDataSetChanged when an adapter exists. Before the
 * first adapter is built, it does nothing.
 */
package com.lanravo.microlife;

final class SysMsgAdapterRefresh implements Runnable {
    final GroupChatSysMsgActivity activity;

    SysMsgAdapterRefresh(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
