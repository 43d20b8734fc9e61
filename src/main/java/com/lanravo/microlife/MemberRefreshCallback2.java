package com.lanravo.microlife;

final class MemberRefreshCallback2 implements DoneCallback {
    final GroupChatNewMember owner;

    MemberRefreshCallback2(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        // When the refresh finishes, this reloads the follows data.
        owner.refreshFollows();
    }
}
