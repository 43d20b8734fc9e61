/*
 * Merges one page of group results into GroupChatMy's list and keeps its footer view and isLoading
 * flag in step with whether more pages may follow. It writes the activity's groups, adapter,
 * groupListView and isLoading directly, so it must run on the UI thread.
 */
package com.lanravo.microlife;

import java.util.ArrayList;

import com.lanravo.adapter.MyGroupListAdapter;

/**
 * Applies refreshed chat lists and updates footer pagination state.
 */
final class ChatListUpdateRunnable implements Runnable {
    final GroupChatMy activity;

    private final Boolean refresh;

    private final ArrayList list;

    ChatListUpdateRunnable(GroupChatMy activity, Boolean refresh, ArrayList list) {
        this.activity = activity;
        this.refresh = refresh;
        this.list = list;
    }

    public final void run() {
        // On refresh the list is emptied and refilled and a new adapter is set; otherwise the page
        // is appended and the existing adapter notified, which needs adapter set by an earlier
        // refresh.
        if (this.refresh.booleanValue()) {
            this.activity.groups.clear();
            this.activity.groups.addAll(0, this.list);
            this.activity.adapter = new MyGroupListAdapter(this.activity, this.activity.groups, this.activity.source, this.activity);
            this.activity.groupListView.setAdapter(this.activity.adapter);
        } else {
            this.activity.groups.addAll(this.list);
            this.activity.adapter.notifyDataSetChanged();
        }
        // A page under 20 items counts as the last: 12 items removes the footer and clears
        // isLoading, while 20 or more re-adds an absent footer and sets isLoading.
        if (this.list.size() < 20) {
            if (this.activity.headerView != null && this.activity.groupListView.getAdapter() != null && this.activity.groupListView.getFooterViewsCount() > 0) {
                this.activity.groupListView.removeFooterView(this.activity.headerView);
                this.activity.isLoading = false;
            }
        } else {
            if (this.activity.headerView != null && this.activity.groupListView.getAdapter() != null && this.activity.groupListView.getFooterViewsCount() <= 0) {
                this.activity.groupListView.addFooterView(this.activity.headerView);
            }
            this.activity.isLoading = true;
        }
    }
}
