package com.lanravo.microlife;

/**
 * Reloads the user's groups with the flag set to true.
 */
final class ReloadListQuietTask implements Runnable {
   final GroupChatMy chat;

   ReloadListQuietTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadGroups(this.chat.userId, Boolean.valueOf(true));
   }
}
