package com.lanravo.microlife;

/**
 * Forwards pull-to-refresh to the activity.
 */
final class RefreshCallbackAdapter implements DoneCallback {
   final GroupChatMy chat;

   RefreshCallbackAdapter(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onDone() {
      this.chat.onRefresh();
   }
}
