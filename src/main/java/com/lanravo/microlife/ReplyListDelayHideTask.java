/*
 * Runnable that posts ReplyListHideDelayed to hide the reply list's loading layout 200 ms later,
 * on a Handler for the current thread's Looper.
 */
package com.lanravo.microlife;

import android.os.Handler;

final class ReplyListDelayHideTask implements Runnable {
   final GeRenZiLiao_reply_list activity;

   ReplyListDelayHideTask(GeRenZiLiao_reply_list activity) {
      this.activity = activity;
   }

   public final void run() {
      (new Handler()).postDelayed(new ReplyListHideDelayed(this), 200L);
   }
}
