package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class GroupLevelListener implements ImageLoadCallback
{
  final GroupChatAdapter3 owner;
  private final GroupViewHolder2 holder;

  GroupLevelListener(GroupChatAdapter3 paramGroupChatAdapter3, GroupViewHolder2 paramViewHolder)
  {
    owner = paramGroupChatAdapter3;
    holder = paramViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap bitmap, String paramString1, String paramString2) {
        if (bitmap != null)
            holder.levelImage.setImageBitmap(bitmap);
    }
}
