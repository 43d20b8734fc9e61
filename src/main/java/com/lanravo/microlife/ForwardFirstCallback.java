/*
 * DoneCallback whose onDone calls loadFollowList on GroupChatForwardActivity. It holds no other
 * state.
 */
package com.lanravo.microlife;

final class ForwardFirstCallback implements DoneCallback {
    final GroupChatForwardActivity activity;

    ForwardFirstCallback(GroupChatForwardActivity context) {
        this.activity = context;
    }

    @Override
    public final void onDone() {
        this.activity.loadFollowList();
    }
}
