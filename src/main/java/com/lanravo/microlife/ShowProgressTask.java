package com.lanravo.microlife;

/**
 * Shows the loading layout; 0 is View.VISIBLE.
 */
final class ShowProgressTask implements Runnable {
   final GroupChatMy chat;

   ShowProgressTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadingLayout.setVisibility(0);
   }
}
