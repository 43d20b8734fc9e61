package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the exception's message in a long toast, or a fixed failure text when it has none.
 */
final class ErrorMessageToast implements Runnable {
   final GroupChatMy chat;
   private final Exception error;

   ErrorMessageToast(GroupChatMy chat, Exception error) {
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
   }
}
