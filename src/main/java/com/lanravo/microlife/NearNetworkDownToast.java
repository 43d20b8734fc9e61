package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a short network-unavailable toast and clears the loading state.
 */
final class NearNetworkDownToast implements Runnable {
   final GroupChatNear chat;

   NearNetworkDownToast(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "网络不可用", 0).show();
      GroupChatNear.resetLoading(this.chat);
   }
}
