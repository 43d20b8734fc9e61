/*
 * Runnable that shows a short network-busy toast on the topic list activity and then calls
 * GeRenZiLiao_topic_list.access$1600 on it.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicNetworkBusyToast implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicNetworkBusyToast(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
