/*
 * Starts loading more rows when scrolling reaches the bottom; onScroll does nothing, and all the
 * work happens on a scroll-state change.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class SearchBlackUserScrollListener
  implements AbsListView.OnScrollListener
{
  final SearchBlackUser owner;

  SearchBlackUserScrollListener(SearchBlackUser paramSearchBlackUser)
  {
    this.owner = paramSearchBlackUser;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // getCount includes any footer row. A load starts only when the last item is visible, fewer
    // than totalCount rows are loaded and no load is running.
    if ((this.owner.results != null) && (paramAbsListView.getLastVisiblePosition() == paramAbsListView.getCount() - 1) && (this.owner.results.size() < SearchBlackUser.totalCount) && (!this.owner.isLoading))
    {
      // isLoading is set before the thread starts so that further state changes cannot start a
      // second load; the task clears it when done.
      this.owner.isLoading = true;
      this.owner.containerLayout.setVisibility(0);
      new Thread(new SearchBlackUserScrollLoadTask(this)).start();
    }
  }
}
