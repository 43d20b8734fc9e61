package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the exception's message or a fixed failure text, then clears the loading state.
 */
final class NearErrorToast implements Runnable {
   final GroupChatNear chat;
   private final Exception error;

   NearErrorToast(GroupChatNear chat, Exception error) {
      this.chat = chat;
      this.error = error;
   }

   @Override
   public final void run() {
      if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
         Toast.makeText(this.chat, this.error.getMessage().toString(), 1).show();
      } else {
         Toast.makeText(this.chat, "请求失败", 1).show();
      }

      GroupChatNear.resetLoading(this.chat);
   }
}
