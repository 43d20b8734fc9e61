package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast for a timed-out request, with no state reset.
 */
final class GroupChatMyTimeoutToast implements Runnable {
   final GroupChatMy chat;

   GroupChatMyTimeoutToast(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "请求超时", 1).show();
   }
}
