/*
 * Adds or removes the owner's headerView as the footer of followListView, depending on how much of
 * totalCount is loaded.
 */
package com.lanravo.microlife;

final class FooterUpdateTask implements Runnable {
    final GroupChatNewMember owner;
    private final Boolean loggedIn;

    FooterUpdateTask(GroupChatNewMember owner, Boolean loggedIn) {
        this.owner = owner;
        this.loggedIn = loggedIn;
    }

    @Override
    public final void run() {
        if (owner.headerView != null) {
            // The footer is removed once followList holds at least totalCount items. It is added
            // only when there is no footer, loggedIn is true and items remain, e.g. 20 of 45
            // loaded.
            if (owner.followListView.getFooterViewsCount() > 0 && owner.followListView.getAdapter() != null && owner.followList.size() >= owner.totalCount) {
                owner.followListView.removeFooterView(owner.headerView);
            } else
                if (owner.followListView.getFooterViewsCount() == 0 && loggedIn
                        && owner.followList.size() < owner.totalCount) {
                    owner.followListView.addFooterView(owner.headerView);
                }
        }
    }
}
