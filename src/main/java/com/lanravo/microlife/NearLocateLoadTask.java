package com.lanravo.microlife;

/**
 * Searches nearby groups from the stored position, page and keyword, with the flag true.
 */
final class NearLocateLoadTask implements Runnable {
   final GroupChatNear chat;

   NearLocateLoadTask(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.searchNearGroups(Double.valueOf(this.chat.longitude), Double.valueOf(this.chat.latitude), this.chat.pageIndex, this.chat.keyword, true);
   }
}
