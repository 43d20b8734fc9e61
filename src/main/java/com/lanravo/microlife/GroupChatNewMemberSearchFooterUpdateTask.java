/*
 * Adds or removes the owner's headerView as the footer of searchListView according to how many
 * searchResults are loaded against totalCount.
 */
package com.lanravo.microlife;

final class GroupChatNewMemberSearchFooterUpdateTask implements Runnable {
    final GroupChatNewMember owner;
    private final Boolean loggedIn;

    GroupChatNewMemberSearchFooterUpdateTask(GroupChatNewMember owner, Boolean loggedIn) {
        this.owner = owner;
        this.loggedIn = loggedIn;
    }

    @Override
    public final void run() {
        if (owner.headerView != null) {
            // With totalCount 30 and 30 results, an existing footer is removed. With 10 results,
            // no footer and loggedIn true, it is added. With loggedIn false, nothing is added. A
            // null headerView skips everything.
            if (owner.searchListView.getFooterViewsCount() > 0 && owner.searchListView.getAdapter() != null && owner.searchResults.size() >= owner.totalCount) {
                owner.searchListView.removeFooterView(owner.headerView);
            } else
                if (owner.searchListView.getFooterViewsCount() == 0 && loggedIn
                        && owner.searchResults.size() < owner.totalCount) {
                    owner.searchListView.addFooterView(owner.headerView);
                }
        }
    }
}
