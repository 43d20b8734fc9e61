package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

final class GroupLevelListener implements ImageLoadCallback
{
  final MyGroupListAdapter owner;
  private final MyGroupViewHolder holder;

  GroupLevelListener(MyGroupListAdapter paramMyGroupListAdapter, MyGroupViewHolder paramViewHolder)
  {
    owner = paramMyGroupListAdapter;
    holder = paramViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap bitmap, String paramString1, String paramString2) {
        // MyGroupListAdapter tags the level icon with the URL it should show; a late load for
        // another URL is dropped.
        if (!paramString1.equals(holder.levelImage.getTag())) {
            return;
        }
        if (bitmap != null)
            holder.levelImage.setImageBitmap(bitmap);
    }
}
