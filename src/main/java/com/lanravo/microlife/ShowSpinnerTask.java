package com.lanravo.microlife;

/**
 * Shows the loading layout; 0 is View.VISIBLE.
 */
final class ShowSpinnerTask implements Runnable {
   final GroupChatMy chat;

   ShowSpinnerTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      this.chat.loadingLayout.setVisibility(0);
   }
}
