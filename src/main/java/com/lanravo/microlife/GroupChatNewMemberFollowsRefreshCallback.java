/*
 * A DoneCallback whose onDone forwards to the owner's refreshFollows, so a finished operation can
 * trigger that refresh.
 */
package com.lanravo.microlife;

final class GroupChatNewMemberFollowsRefreshCallback implements DoneCallback {
    final GroupChatNewMember owner;

    GroupChatNewMemberFollowsRefreshCallback(GroupChatNewMember owner) {
        this.owner = owner;
    }

    @Override
    public final void onDone() {
        owner.refreshFollows();
    }
}
