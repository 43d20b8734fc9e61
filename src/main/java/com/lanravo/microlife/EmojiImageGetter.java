package com.lanravo.microlife;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmojiImageGetter implements Html.ImageGetter {
   final GroupChatMy chat;

   EmojiImageGetter(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final Drawable getDrawable(String source) {
      // getIdentifier returns 0 when no drawable has that name.
      int resId = this.chat.getResources().getIdentifier(source, "drawable", this.chat.getPackageName());
      Drawable drawable;
      // unknown names fall back to a default drawable
      if(resId == 0) {
         drawable = this.chat.getResources().getDrawable(R.drawable.ef0001ef);
      } else {
         drawable = this.chat.getResources().getDrawable(resId);
      }

      drawable.setBounds(0, 0, this.chat.dialogMargin, this.chat.dialogMargin);
      return drawable;
   }
}
