package com.lanravo.microlife;

import android.os.Handler;

final class DelayedHideScheduler implements Runnable {
   final GroupChatMy chat;

   DelayedHideScheduler(GroupChatMy chat) {
      this.chat = chat;
   }

   /**
    * new Handler() binds to the running thread's Looper, so this must run on a Looper thread such
    * as the UI thread.
    */
   @Override
   public final void run() {
      (new Handler()).postDelayed(new DelayedHideSchedulerHideViewTask(this), 200L);
   }
}
