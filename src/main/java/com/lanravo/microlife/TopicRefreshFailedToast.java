/*
 * Runnable that shows a failed refresh's exception message in a long toast, or a fixed "refresh
 * failed" text when the message is null, then calls access$1600.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TopicRefreshFailedToast implements Runnable {
   final GeRenZiLiao_topic_list activity;
   private final Exception error;

   TopicRefreshFailedToast(GeRenZiLiao_topic_list activity, Exception error) {
      this.activity = activity;
      this.error = error;
   }

   public final void run() {
      // A null message selects the fixed fallback text.
      if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
         Toast.makeText(this.activity, this.error.getMessage().toString(), 1).show();
      } else {
         Toast.makeText(this.activity, "刷新失败", 1).show();
      }

      GeRenZiLiao_topic_list.access$1600(this.activity);
   }
}
