package com.lanravo.microlife;

import android.os.Handler;

/**
 * Runnable that hides the nearby loading layout after 200 ms.
 */
final class NearDelayedHideScheduler implements Runnable {
   final GroupChatNear chat;

   NearDelayedHideScheduler(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      (new Handler()).postDelayed(new NearHideViewTask(this), 200L);
   }
}
