/*
 * Runs on the background thread started by ReplyListScrollListener: calls access$1400 with false,
 * clears isLoading, then calls access$1600.
 */
package com.lanravo.microlife;

final class ReplyListLoadMoreTask implements Runnable {
   final ReplyListScrollListener listener;

   ReplyListLoadMoreTask(ReplyListScrollListener listener) {
      this.listener = listener;
   }

   public final void run() {
      GeRenZiLiao_reply_list.access$1400(this.listener.activity, false);
      // Cleared only after access$1400 returns, so no second load starts while one is running.
      this.listener.activity.isLoading = false;
      GeRenZiLiao_reply_list.access$1600(this.listener.activity);
   }
}
