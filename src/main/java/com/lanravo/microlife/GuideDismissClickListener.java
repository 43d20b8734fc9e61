package com.lanravo.microlife;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Hides the guide and stores the flag so the guide is marked as seen.
 */
final class GuideDismissClickListener implements View.OnClickListener {
   final GroupChatMy chat;

   GuideDismissClickListener(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onClick(View view) {
      this.chat.guideImage.setVisibility(8);
      this.chat.guideLayout.setVisibility(8);
      SharedPreferences.Editor editor = this.chat.guidePrefs.edit();
      editor.putBoolean("mygroupchat_guide", true);
      // commit writes synchronously, so the flag is saved before the click returns.
      editor.commit();
   }
}
