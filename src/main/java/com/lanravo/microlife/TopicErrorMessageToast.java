/*
 * Runnable that shows the given message in a long toast (duration 1 is Toast.LENGTH_LONG) on the
 * topic list activity, then calls access$1600.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicErrorMessageToast implements Runnable {
   final GeRenZiLiao_topic_list activity;
   private final String message;

   TopicErrorMessageToast(GeRenZiLiao_topic_list activity, String message) {
      this.activity = activity;
      this.message = message;
   }

   public final void run() {
      Toast.makeText(this.activity, this.message, 1).show();
      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
