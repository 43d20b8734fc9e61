package com.lanravo.microlife;

/**
 * Reloads groups with the flag set to true and logs any exception instead of letting it end the
 * thread.
 */
final class ReloadListSafeTask implements Runnable {
   final GroupChatMy chat;

   ReloadListSafeTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      try {
         this.chat.loadGroups(this.chat.userId, Boolean.valueOf(true));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
