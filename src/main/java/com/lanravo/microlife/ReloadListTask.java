package com.lanravo.microlife;

/**
 * Reloads the user's groups with the flag set to true.
 */
final class ReloadListTask implements Runnable {
   final GroupChatMy chat;

   ReloadListTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadGroups(this.chat.userId, Boolean.valueOf(true));
   }
}
