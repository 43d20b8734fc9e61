package com.lanravo.microlife;

final class NearLoadMoreTask implements Runnable {
   final NearScrollLoadListener listener;

   NearLoadMoreTask(NearScrollLoadListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.chat.searchNearGroups(Double.valueOf(this.listener.chat.longitude), Double.valueOf(this.listener.chat.latitude), this.listener.chat.pageIndex, this.listener.chat.keyword, false);
      // The flag is cleared only after the search returns, so scrolling cannot start a second
      // request in the meantime.
      this.listener.chat.loading = false;
      GroupChatNear.resetLoading(this.listener.chat);
   }
}
