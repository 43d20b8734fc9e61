package com.lanravo.microlife;

import android.view.View;

/**
 * Hands header button clicks to the activity's static handler.
 */
final class RefreshClickListener implements View.OnClickListener {
   final GroupChatMy chat;

   RefreshClickListener(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onClick(View view) {
      GroupChatMy.onRefreshClick(this.chat);
   }
}
