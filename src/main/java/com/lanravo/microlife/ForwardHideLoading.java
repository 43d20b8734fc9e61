/*
 * Runnable wrapper that calls GroupChatForwardActivity's static hideLoading, so the call can be
 * passed wherever a Runnable is taken.
 */
package com.lanravo.microlife;

final class ForwardHideLoading implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardHideLoading(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        GroupChatForwardActivity.hideLoading(this.activity);
    }
}
