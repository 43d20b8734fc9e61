/*
 * Runnable that shows an exception's message in a long toast on the topic list activity, or a
 * fixed "request failed" text when the message is null, and then calls access$1600.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicExceptionToast implements Runnable {
   final GeRenZiLiao_topic_list activity;
   private final Exception error;

   TopicExceptionToast(GeRenZiLiao_topic_list activity, Exception error) {
      this.activity = activity;
      this.error = error;
   }

   public final void run() {
      // A null message falls back to the fixed text rather than showing "null".
      if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
         Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
      } else {
         Toast.makeText(this.activity, "请求失败", 1).show();
      }

      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
