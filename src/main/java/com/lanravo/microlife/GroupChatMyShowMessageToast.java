package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given text in a long toast.
 */
final class GroupChatMyShowMessageToast implements Runnable {
   final GroupChatMy chat;
   private final String text;

   GroupChatMyShowMessageToast(GroupChatMy chat, String text) {
      this.chat = chat;
      this.text = text;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, this.text, 1).show();
   }
}
