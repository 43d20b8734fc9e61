/*
 * Applies one loaded page of GroupItem links to GroupChatForwardActivity's list. A clean load
 * replaces linkItems and builds a fresh GroupChatAdapter; a later page is appended and the
 * existing adapter is notified. The page size then decides whether the load-more footer stays and
 * whether loading is set for ForwardScrollListener.
 */
package com.lanravo.microlife;

import com.lanravo.adapter.GroupChatAdapter;

import java.util.ArrayList;

final class ForwardListUpdater implements Runnable {
    final GroupChatForwardActivity activity;
    private final Boolean val$ifClean;
    private final ArrayList val$linkList;

    ForwardListUpdater(GroupChatForwardActivity context, Boolean ifClean, ArrayList arrayList) {
        this.activity = context;
        this.val$ifClean = ifClean;
        this.val$linkList = arrayList;
    }

    public final void run() {
        // ifClean is unboxed here, so a null Boolean throws.
        if (this.val$ifClean.booleanValue()) {
            this.activity.linkItems.clear();
            this.activity.linkItems.addAll(0, this.val$linkList);
            this.activity.contactAdapter = new GroupChatAdapter(this.activity, this.activity.linkItems, this.activity.searchText, this.activity);
            this.activity.followListView.setAdapter(this.activity.contactAdapter);
        } else {
            this.activity.linkItems.addAll(this.val$linkList);
            this.activity.contactAdapter.notifyDataSetChanged();
        }
        // a page shorter than 20 items means there is nothing more to load
        if (this.val$linkList.size() < 20) {
            // A 7-item page removes the attached footer and clears loading. If no footer is
            // attached, loading is left unchanged.
            if (!(this.activity.footerView == null || this.activity.followListView.getAdapter() == null || this.activity.followListView.getFooterViewsCount() <= 0)) {
                this.activity.followListView.removeFooterView(this.activity.footerView);
                this.activity.loading = false;
            }
        } else {
            // A full 20-item page adds the footer only when none is attached, then sets loading
            // either way, so reaching the list end asks for another page.
            if (!(this.activity.footerView == null || this.activity.followListView.getAdapter() == null || this.activity.followListView.getFooterViewsCount() > 0)) {
                this.activity.followListView.addFooterView(this.activity.footerView);
            }
            this.activity.loading = true;
        }
    }
}
