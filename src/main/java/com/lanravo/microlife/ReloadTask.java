package com.lanravo.microlife;

/**
 * Runnable that re-runs the activity's create-permission check.
 */
final class ReloadTask implements Runnable {
   final GroupChatMy chat;

   ReloadTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.checkCreatePermission();
   }
}
