/*
 * Applies a fetched page of groups to the group list screen. With refresh, it replaces the list
 * and installs a new adapter; otherwise it appends the items and notifies the existing adapter.
 */
package com.lanravo.microlife;

import java.util.ArrayList;

import com.lanravo.adapter.GroupItemListAdapter;

final class ListUpdateRunnable implements Runnable
{
	final GeRenZiLiao_group_list owner;
	private final ArrayList items;
	private final Boolean refresh;
	
	ListUpdateRunnable(GeRenZiLiao_group_list activity, Boolean isRefresh, ArrayList data)
	{
		owner = activity;
		refresh = isRefresh;
		items = data;
	}

	@Override
	public final void run() {
		// The existing adapter is only notified on append, so an append assumes an adapter was
		// already set by an earlier refresh.
		if (refresh) {
			owner.groups.clear();
			owner.groups.addAll(0, items);
			owner.adapter = new GroupItemListAdapter(
					owner, owner.groups);
			owner.listView.setAdapter(owner.adapter);
		} else {
			owner.groups.addAll(items);
			owner.adapter.notifyDataSetChanged();
		}

		// Fewer than 20 items removes an attached footer and clears loading, but only when a
		// footer is currently attached. For example, 12 items ends paging, while 20 re-adds a
		// missing footer and sets loading so that scrolling fetches more.
		if (items.size() < 20) {
			if (owner.footerView != null
					&& owner.listView.getAdapter() != null
					&& owner.listView.getFooterViewsCount() > 0) {
				owner.listView.removeFooterView(owner.footerView);
				owner.loading = false;
			}
		} else {
			if (owner.footerView != null
					&& owner.listView.getAdapter() != null
					&& owner.listView.getFooterViewsCount() <= 0) {
				owner.listView.addFooterView(owner.footerView);
			}
			owner.loading = true;
		}
	}
}
