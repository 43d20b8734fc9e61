package com.lanravo.microlife;

import android.widget.AbsListView;

final class ListScrollLoadListener implements AbsListView.OnScrollListener {
   final GroupChatMy chat;

   ListScrollLoadListener(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      // This needs groups to be non-null, the last row to be visible and chat.isLoading to be
      // true; the flag is not changed here.
      if(this.chat.groups != null && view.getLastVisiblePosition() == view.getCount() - 1 && this.chat.isLoading) {
         this.chat.loadingLayout.setVisibility(0);
         (new Thread(new LoadMoreTask(this))).start();
      }

   }
}
