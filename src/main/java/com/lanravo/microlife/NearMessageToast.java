package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the given text in a long toast and clears the loading state.
 */
final class NearMessageToast implements Runnable {
   final GroupChatNear chat;
   private final String text;

   NearMessageToast(GroupChatNear chat, String text) {
      this.chat = chat;
      this.text = text;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, this.text, 1).show();
      GroupChatNear.resetLoading(this.chat);
   }
}
