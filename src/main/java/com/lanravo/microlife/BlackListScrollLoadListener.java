/*
 * Starts loading more members when scrolling leaves the last row visible and fewer members are
 * held than totalCount.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class BlackListScrollLoadListener
	implements android.widget.AbsListView.OnScrollListener
{

	BlackListScrollLoadListener(Black_list black_list)
	{
		owner = black_list;
	}

	@Override
	public final void onScroll(AbsListView absListView, int i, int j, int k)
	{
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int state)
	{
		// isLoading is set here and cleared by ScrollLoadTask, so repeated scroll events start
		// only one load. For example, 20 of 45 members at the last row starts one load, while 45
		// of 45 starts none.
		if(owner.members != null && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && owner.members.size() < owner.totalCount && !owner.isLoading)
		{
			owner.isLoading = true;
			owner.loadingLayout.setVisibility(0);
			(new Thread(new ScrollLoadTask(this))).start();
		}
	}

	final Black_list owner;
}
