/*
 * A DoneCallback that forwards onDone to the owner's refreshFans.
 */
package com.lanravo.microlife;

final class MemberRefreshCallback implements DoneCallback {
    final GroupChatNewMember owner;

    MemberRefreshCallback(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        owner.refreshFans();
    }
}
