/*
 * Runnable that shows a long "not logged in or login timed out" toast and calls nothing else on
 * the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicLoginExpiredToast implements Runnable {
   final GeRenZiLiao_topic_list activity;

   TopicLoginExpiredToast(GeRenZiLiao_topic_list activity) {
      this.activity = activity;
   }

   public final void run() {
      Toast.makeText(this.activity, "没有登录或登录超时", 1).show();
   }
}
