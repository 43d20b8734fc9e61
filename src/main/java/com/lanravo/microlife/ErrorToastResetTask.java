package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast with the exception's message, then clears the loading state.
 */
final class ErrorToastResetTask implements Runnable {
   final GroupChatMy chat;
   private final Exception error;

   ErrorToastResetTask(GroupChatMy chat, Exception error) {
      this.chat = chat;
      this.error = error;
   }

   @Override
   public final void run() {
      // A null message falls back to a fixed request-failed text, so no null is ever passed to the
      // toast.
      if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
         Toast.makeText(this.chat, this.error.getMessage().toString(), 1).show();
      } else {
         Toast.makeText(this.chat, "\u8bf7\u6c42\u5931\u8d25", 1).show();
      }

      this.chat.resetLoading();
   }
}
