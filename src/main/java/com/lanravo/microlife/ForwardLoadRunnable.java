/*
 * Runnable that calls loadContacts on GroupChatForwardActivity, on whichever thread runs it.
 */
package com.lanravo.microlife;

final class ForwardLoadRunnable implements Runnable {
    final GroupChatForwardActivity activity;

    ForwardLoadRunnable(GroupChatForwardActivity context) {
        this.activity = context;
    }

    public final void run() {
        this.activity.loadContacts();
    }
}
