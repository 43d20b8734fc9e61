package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long timeout toast, then clears the loading state.
 */
final class NearTimeoutToast implements Runnable {
   final GroupChatNear chat;

   NearTimeoutToast(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "请求超时", 1).show();
      GroupChatNear.resetLoading(this.chat);
   }
}
