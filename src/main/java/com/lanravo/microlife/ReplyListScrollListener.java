/*
 * Scroll listener that starts loading the next page of replies on a new thread when the user
 * reaches the bottom of the list.
 */
package com.lanravo.microlife;

import android.widget.AbsListView;

final class ReplyListScrollListener implements AbsListView.OnScrollListener {
   final GeRenZiLiao_reply_list activity;

   ReplyListScrollListener(GeRenZiLiao_reply_list activity) {
      this.activity = activity;
   }

   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // Example: 20 items held, totalCount 35, last row visible, not loading: a load starts. With
      // 35 held, or isLoading set, nothing happens.
      if(this.activity.items != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.activity.items.size() < GeRenZiLiao_reply_list.totalCount && !this.activity.isLoading) {
         // Set before the thread starts so repeated scroll-state changes cannot start a second
         // load.
         this.activity.isLoading = true;
         this.activity.loadingLayout.setVisibility(0);
         (new Thread(new ReplyListLoadMoreTask(this))).start();
      }

   }
}
