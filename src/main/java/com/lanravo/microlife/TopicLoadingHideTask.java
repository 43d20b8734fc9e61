/*
 * Runnable that posts TopicLoadingHideDelayed 200 ms later on a Handler bound to the running
 * thread's Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class TopicLoadingHideTask implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicLoadingHideTask(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      (new Handler()).postDelayed(new TopicLoadingHideDelayed(this), 200L);
   }
}
