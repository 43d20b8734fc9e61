package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given text in a long toast.
 */
final class ShowTextToast implements Runnable {
   final GroupChatMy chat;
   private final String text;

   ShowTextToast(GroupChatMy chat, String text) {
      this.chat = chat;
      this.text = text;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, this.text, 1).show();
   }
}
