package com.lanravo.microlife;

/**
 * Forwards pull-to-refresh to the activity.
 */
final class RefreshCallbackAdapter implements RefreshCallback {
   final GroupChatMy chat;

   RefreshCallbackAdapter(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onRefresh() {
      this.chat.onRefresh();
   }
}
