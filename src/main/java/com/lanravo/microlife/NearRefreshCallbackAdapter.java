package com.lanravo.microlife;

/**
 * Forwards pull-to-refresh to reloadGroups.
 */
final class NearRefreshCallbackAdapter implements RefreshCallback {
   final GroupChatNear chat;

   NearRefreshCallbackAdapter(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void onRefresh() {
      this.chat.reloadGroups();
   }
}
