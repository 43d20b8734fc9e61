package com.lanravo.microlife;

/**
 * Forwards pull-to-refresh to reloadGroups.
 */
final class NearRefreshCallbackAdapter implements DoneCallback {
   final GroupChatNear chat;

   NearRefreshCallbackAdapter(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void onDone() {
      this.chat.reloadGroups();
   }
}
