package com.lanravo.microlife;

import android.widget.AbsListView;

final class NearScrollLoadListener implements AbsListView.OnScrollListener {
   final GroupChatNear chat;

   NearScrollLoadListener(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      if(this.chat.groupList != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.chat.groupList.size() < this.chat.totalCount && !this.chat.loading) {
         // Set before the thread starts, so later scroll events are skipped until NearLoadMoreTask
         // clears it; for example, 20 of 30 loaded triggers a load, but 30 of 30 does not.
         this.chat.loading = true;
         this.chat.loadingLayout.setVisibility(0);
         (new Thread(new NearLoadMoreTask(this))).start();
      }

   }
}
