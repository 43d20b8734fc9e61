package com.lanravo.microlife;

/**
 * Loads topics for bangId with the flag true, then refreshes the list.
 */
final class BangLoadTask implements Runnable {
   final Bang chat;

   BangLoadTask(Bang chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadTopics(this.chat.bangId, Boolean.valueOf(true));
      this.chat.refreshList();
   }
}
