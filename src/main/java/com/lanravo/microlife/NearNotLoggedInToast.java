package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows a long toast that the user is not logged in or the login timed out.
 */
final class NearNotLoggedInToast implements Runnable {
   final GroupChatNear chat;

   NearNotLoggedInToast(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void run() {
      Toast.makeText(this.chat, "没有登录或登录超时", 1).show();
   }
}
