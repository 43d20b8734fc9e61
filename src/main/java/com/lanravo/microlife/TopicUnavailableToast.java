/*
 * Runnable that shows a short "network unavailable" toast on the topic list activity, then calls
 * access$1600.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicUnavailableToast implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicUnavailableToast(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "网络不可用", 0).show();
      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
