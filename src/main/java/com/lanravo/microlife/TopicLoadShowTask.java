/*
 * Runnable that calls GeRenZiLiao_topic_list.access$1400 with true on its activity.
 */
package com.lanravo.microlife;

final class TopicLoadShowTask implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicLoadShowTask(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      GeRenZiLiao_topic_list.access$1400(this.activity, true);
   }
}
