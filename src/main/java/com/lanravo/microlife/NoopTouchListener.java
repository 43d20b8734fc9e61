package com.lanravo.microlife;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so it never reaches the views behind.
 */
final class NoopTouchListener implements View.OnTouchListener {
   final GroupChatMy chat;

   NoopTouchListener(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
