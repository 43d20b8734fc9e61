package com.lanravo.microlife;

/**
 * Reloads the user's groups with the flag set to true, as a retry.
 */
final class ReloadListRetryTask implements Runnable {
   final GroupChatMy chat;

   ReloadListRetryTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadGroups(this.chat.userId, Boolean.valueOf(true));
   }
}
