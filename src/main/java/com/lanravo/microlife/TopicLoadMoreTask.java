/*
 * Background Runnable from TopicScrollListener: calls access$1400 with false, clears isLoading,
 * then calls access$1600.
 */
package com.lanravo.microlife;

final class TopicLoadMoreTask implements Runnable {
   final TopicScrollListener listener;

   TopicLoadMoreTask(TopicScrollListener listener) {
      this.listener = listener;
   }

   public final void run() {
      GeRenZiLiao_topic_list.access$1400(this.listener.activity, false);
      // Cleared after access$1400 returns, so the next scroll can start another load.
      this.listener.activity.isLoading = false;
      GeRenZiLiao_topic_list.access$1600(this.listener.activity);
   }
}
