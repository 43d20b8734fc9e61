package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast that the network is busy.
 */
final class GroupChatMyNetworkBusyToast implements Runnable {
   final GroupChatMy chat;

   GroupChatMyNetworkBusyToast(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "网络繁忙,请稍后再试!", 0).show();
   }
}
