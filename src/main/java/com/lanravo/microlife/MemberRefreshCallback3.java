package com.lanravo.microlife;

final class MemberRefreshCallback3 implements DoneCallback {
    final GroupChatNewMember owner;

    MemberRefreshCallback3(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        // When the refresh finishes, this reloads the search data.
        owner.refreshSearch();
    }
}
