package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Hides the guide and stores the same seen flag as the dismiss listener.
 */
final class GuideHideClickListener implements View.OnClickListener {
   final GroupChatMy chat;

   GuideHideClickListener(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onClick(View view) {
      this.chat.guideImage.setVisibility(8);
      this.chat.guideLayout.setVisibility(8);
      SharedPreferences.Editor editor = this.chat.guidePrefs.edit();
      editor.putBoolean("mygroupchat_guide", true);
      editor.commit();
   }
}
