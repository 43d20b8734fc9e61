/*
 * DoneCallback that responds to onDone by calling resetList on the system-message screen.
 */
package com.lanravo.microlife;

final class SysMsgReloadCallback implements DoneCallback {
    final GroupChatSysMsgActivity activity;

    SysMsgReloadCallback(GroupChatSysMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.resetList();
    }
}
