/*
 * Adds or removes headerView as the footer of the fans list, depending on how many entries
 * fansList holds compared with the static totalCount.
 */
package com.lanravo.microlife;

final class UpdateFooterRunnable implements Runnable {
    final GroupChatNewMember memberActivity;
    private final Boolean flag;

    UpdateFooterRunnable(GroupChatNewMember member, Boolean firstPage) {
        this.memberActivity = member;
        this.flag = firstPage;
    }

    @Override
    public final void run() {
        // Nothing happens when headerView is null.
        if (memberActivity.headerView != null) {
            // The footer is removed once all entries are loaded, for example 20 in fansList with
            // totalCount 20. It is added back only on a flag-true call when there is no footer and
            // fewer entries, for example 15 of 20.
            if (memberActivity.fansListView.getFooterViewsCount() > 0
                    && memberActivity.fansListView.getAdapter() != null
                    && memberActivity.fansList.size() >= GroupChatNewMember.totalCount) {
                memberActivity.fansListView.removeFooterView(memberActivity.headerView);
            } else if (memberActivity.fansListView.getFooterViewsCount() == 0
                    && flag
                    && memberActivity.fansList.size() < GroupChatNewMember.totalCount) {
                memberActivity.fansListView.addFooterView(memberActivity.headerView);
            }
        }
    }
}
