/*
 * Runnable that shows a long "request timed out" toast on the topic list activity and then calls
 * access$1600 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicTimeoutToast implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicTimeoutToast(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "请求超时", 1).show();
      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
