/*
 * Starts loading the group list's next page on a background thread when a scroll-state change
 * finds the last row visible.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class GeRenZiLiaoGroupScrollLoadListener implements AbsListView.OnScrollListener
{
	final GeRenZiLiao_group_list owner;
	
	GeRenZiLiaoGroupScrollLoadListener(GeRenZiLiao_group_list activity)
	{
		owner = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three must hold; loading is set true by ListUpdateRunnable only after a page of 20
		// or more items, so short pages stop further fetches.
		if (owner.groups != null
				&& view.getLastVisiblePosition() == view
						.getCount() - 1 && owner.loading) {
			owner.loadingLayout.setVisibility(View.VISIBLE);
			Thread thread = new Thread(new LoadMoreRunnable(this));
			thread.start();
		}
	}
}
