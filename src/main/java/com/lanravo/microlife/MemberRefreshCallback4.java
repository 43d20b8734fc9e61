package com.lanravo.microlife;

final class MemberRefreshCallback4 implements DoneCallback {
    final GroupChatNewMember owner;

    MemberRefreshCallback4(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        // When the refresh finishes, this reloads the contacts data.
        owner.refreshContacts();
    }
}
