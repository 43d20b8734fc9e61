/*
 * Refreshes the list shown on followListView and ends with refreshFollowList on both paths.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.ForwardAdapter;

final class AdapterUpdateTask implements Runnable {
    final GroupChatNewMember owner;
    private final Boolean reload;

    AdapterUpdateTask(GroupChatNewMember owner, Boolean reload) {
        this.owner = owner;
        this.reload = reload;
    }

    @Override
    public final void run() {
        // When reload is true, a new adapter over followList replaces the one on followListView.
        // Otherwise the existing searchAdapter is notified, so it must already exist. A null
        // reload throws on unboxing.
        if (reload) {
            owner.searchAdapter = new ForwardAdapter(owner, owner.followList,
                    owner.followListView, new String[]{"title"},
                    new int[]{R.id.text1});
            owner.followListView.setAdapter(owner.searchAdapter);
            owner.refreshFollowList();
        } else {
            owner.searchAdapter.notifyDataSetChanged();
            owner.refreshFollowList();
        }
    }
}
