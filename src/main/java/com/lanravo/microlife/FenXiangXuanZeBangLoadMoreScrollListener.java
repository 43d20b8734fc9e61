/*
 * Starts a background load of more items when the scroll state changes while the last row is
 * visible.
 */
package com.lanravo.microlife;

import android.view.View;
import android.widget.AbsListView;

final class FenXiangXuanZeBangLoadMoreScrollListener implements AbsListView.OnScrollListener {
  final FenXiang_XuanZeBang owner;

  FenXiangXuanZeBangLoadMoreScrollListener(FenXiang_XuanZeBang p0) {
    owner = p0;
  }

  /**
   * Scroll positions are ignored; only state changes can trigger a load.
   */
  @Override
  public final void onScroll(AbsListView pView, int pFirstVisibleItem,
      int pVisibleItemCount, int pTotalItemCount) {
  }

  @Override
  public final void onScrollStateChanged(AbsListView pView, int pScrollState) {
    // All four must hold: the list exists, the last position is visible (e.g. count 15, last
    // visible 14), fewer than rowCount items are loaded, and no load is running.
    if (owner.bangList != null
        && pView.getLastVisiblePosition() == pView.getCount() - 1
        && owner.bangList.size() < FenXiang_XuanZeBang.rowCount
        && !owner.loading) {
      // load more data
      owner.loading = true;
      // loading is set just above, before the thread starts, so a further state change cannot
      // launch a second load; the task clears it again.
      owner.loadingLayout.setVisibility(View.VISIBLE);
      Thread thread = new Thread(new FenXiangXuanZeBangScrollLoadMoreTask(this));
      thread.start();
    }
  }
}
