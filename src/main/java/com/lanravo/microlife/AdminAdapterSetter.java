/*
 * Builds a GroupAdminListAdapter from the admin screen's members and installs it on that screen's
 * list view, replacing any adapter it held before.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.GroupAdminListAdapter;

final class AdminAdapterSetter implements Runnable {
    final GroupChatSettingAdmin activity;

    AdminAdapterSetter(GroupChatSettingAdmin activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adapter = new GroupAdminListAdapter(activity, activity.members);
        activity.listView.setAdapter(activity.adapter);
    }
}
