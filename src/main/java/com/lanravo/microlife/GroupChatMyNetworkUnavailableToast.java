package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast that the network is unavailable.
 */
final class GroupChatMyNetworkUnavailableToast implements Runnable {
   final GroupChatMy chat;

   GroupChatMyNetworkUnavailableToast(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "网络不可用", 0).show();
   }
}
