package com.lanravo.microlife;

import android.os.Message;

/**
 * Runs the shareToGroup check off the UI thread and reports the outcome to the activity handler.
 */
final class CheckStatusTask implements Runnable {
   final GroupChatMy chat;

   CheckStatusTask(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      if(this.chat.shareToGroup("1")) {
         Message message = Message.obtain();
         // 337 signals success and 338 failure; the handler must treat both.
         message.what = 337;
         this.chat.handler.sendMessage(message);
      } else {
         Message message = Message.obtain();
         message.what = 338;
         this.chat.handler.sendMessage(message);
      }
   }
}
