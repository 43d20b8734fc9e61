package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short toast that the network is unavailable.
 */
final class NetworkUnavailableToast4 implements Runnable {
   final GroupChatMy chat;

   NetworkUnavailableToast4(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "网络不可用", 0).show();
   }
}
