package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short network-busy toast and clears the loading state.
 */
final class NearNetworkBusyToast implements Runnable {
   final GroupChatNear chat;

   NearNetworkBusyToast(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "网络繁忙,请稍后再试!", 0).show();
      GroupChatNear.resetLoading(this.chat);
   }
}
