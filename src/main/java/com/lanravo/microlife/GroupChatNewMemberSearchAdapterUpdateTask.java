/*
 * Refreshes the list shown on searchListView through the adapter stored in fansAdapter. Both paths
 * end with refreshFollowList.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.ForwardAdapter;

final class GroupChatNewMemberSearchAdapterUpdateTask implements Runnable {
    final GroupChatNewMember owner;
    private final Boolean reload;

    GroupChatNewMemberSearchAdapterUpdateTask(GroupChatNewMember owner, Boolean reload) {
        this.owner = owner;
        this.reload = reload;
    }

    @Override
    public final void run() {
        // When reload is true, a new ForwardAdapter over searchResults, binding "title" to text1,
        // replaces the old one. Otherwise only a change notification is sent, so fansAdapter must
        // already exist. A null reload throws on unboxing.
        if (reload) {
            owner.fansAdapter = new ForwardAdapter(owner, owner.searchResults,
                    owner.searchListView, new String[]{"title"},
                    new int[]{R.id.text1});
            owner.searchListView.setAdapter(owner.fansAdapter);
            owner.refreshFollowList();
        } else {
            owner.fansAdapter.notifyDataSetChanged();
            owner.refreshFollowList();
        }
    }
}
