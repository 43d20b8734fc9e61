/*
 * A DoneCallback whose onDone forwards to the owner's refreshContacts, so code holding only a
 * DoneCallback can trigger that refresh.
 */
package com.lanravo.microlife;

final class GroupChatNewMemberContactsRefreshCallback implements DoneCallback {
    final GroupChatNewMember owner;

    GroupChatNewMemberContactsRefreshCallback(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        owner.refreshContacts();
    }
}
