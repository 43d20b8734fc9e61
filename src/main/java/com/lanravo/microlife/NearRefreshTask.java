package com.lanravo.microlife;

/**
 * Clears the nearby screen's loading state.
 */
final class NearRefreshTask implements Runnable {
   final GroupChatNear chat;

   NearRefreshTask(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      GroupChatNear.resetLoading(this.chat);
   }
}
