/*
 * A Runnable that only calls the owner's refreshFollowList, so that call can be posted as a task.
 */
package com.lanravo.microlife;

final class DismissProgressTask implements Runnable {
    final GroupChatNewMember owner;

    DismissProgressTask(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refreshFollowList();
    }
}
