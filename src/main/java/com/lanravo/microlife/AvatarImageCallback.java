/*
 * Shows the result of an image load in the chat's picImage view: a loaded bitmap is scaled to 95
 * by 95 pixels, and a null bitmap falls back to the bundled default head drawable.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class AvatarImageCallback implements ImageLoadCallback {
   final GroupChatMy chat;

   AvatarImageCallback(GroupChatMy chat) {
      this.chat = chat;
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap, String first, String second) {
      if(bitmap != null) {
         Bitmap scaled = AppUtils.scaleBitmap(bitmap, 95, 95);
         this.chat.picImage.setImageBitmap(scaled);
      } else {
         this.chat.picImage.setImageResource(R.drawable.default_user_head);
      }
   }
}
