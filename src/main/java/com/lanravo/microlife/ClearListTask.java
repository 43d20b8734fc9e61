package com.lanravo.microlife;

/**
 * Reloads the user's groups with the flag set to false.
 */
final class ClearListTask implements Runnable {
   final GroupChatMy chat;

   ClearListTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadGroups(this.chat.userId, Boolean.valueOf(false));
   }
}
