/*
 * DoneCallback whose onDone calls loadLinkList on GroupChatForwardActivity. It is the counterpart
 * of ForwardFirstCallback.
 */
package com.lanravo.microlife;

final class ForwardSecondCallback implements DoneCallback {
    final GroupChatForwardActivity activity;

    ForwardSecondCallback(GroupChatForwardActivity context) {
        this.activity = context;
    }

    @Override
    public final void onDone() {
        this.activity.loadLinkList();
    }
}
