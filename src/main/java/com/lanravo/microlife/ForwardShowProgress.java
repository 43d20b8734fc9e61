/*
 * Sets GroupChatForwardActivity's loadingLayout to visible (the value 0 is View.VISIBLE) and
 * changes nothing else.
 */
package com.lanravo.microlife;

final class ForwardShowProgress implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardShowProgress(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        this.activity.loadingLayout.setVisibility(0);
    }
}
