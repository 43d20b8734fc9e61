package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast for a timed-out request, then clears the activity's loading state.
 */
final class TimeoutToastResetTask implements Runnable {
   final GroupChatMy chat;

   TimeoutToastResetTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "\u8bf7\u6c42\u8d85\u65f6", 1).show();
      this.chat.resetLoading();
   }
}
