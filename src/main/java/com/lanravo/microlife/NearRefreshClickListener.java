package com.lanravo.microlife;

import android.view.View;

/**
 * Hands header button clicks to the nearby activity's static handler.
 */
final class NearRefreshClickListener implements View.OnClickListener {
   final GroupChatNear chat;

   NearRefreshClickListener(GroupChatNear chat) {
      this.chat = chat;
   }

   @Override
   public final void onClick(View view) {
      GroupChatNear.onHeaderButtonClick(this.chat);
   }
}
