package com.lanravo.microlife;

/**
 * Searches nearby groups like the load task, but with the flag false.
 */
final class NearLocateReloadTask implements Runnable {
   final GroupChatNear chat;

   NearLocateReloadTask(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.searchNearGroups(Double.valueOf(this.chat.longitude), Double.valueOf(this.chat.latitude), this.chat.pageIndex, this.chat.keyword, false);
   }
}
