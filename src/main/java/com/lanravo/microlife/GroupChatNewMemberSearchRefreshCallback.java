/*
 * A DoneCallback whose onDone forwards to the owner's refreshSearch, so a finished operation can
 * trigger that refresh.
 */
package com.lanravo.microlife;

final class GroupChatNewMemberSearchRefreshCallback implements DoneCallback {
    final GroupChatNewMember owner;

    GroupChatNewMemberSearchRefreshCallback(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        owner.refreshSearch();
    }
}
