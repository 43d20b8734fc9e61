/*
 * Runnable that calls GeRenZiLiao_topic_list.access$1400 with false on the activity it was built
 * with.
 */
package com.lanravo.microlife;

final class TopicRefreshHideTask implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicRefreshHideTask(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      GeRenZiLiao_topic_list.access$1400(this.activity, false);
   }
}
