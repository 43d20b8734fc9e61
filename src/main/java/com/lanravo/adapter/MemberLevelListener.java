package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the level icon once it loads. A null result leaves the view as it is.
 */
final class MemberLevelListener implements ImageLoadCallback
{
  final NearGroupAdapter owner;
  private final MemberViewHolder holder;

  MemberLevelListener(NearGroupAdapter paramNearGroupAdapter, MemberViewHolder paramViewHolder)
  {
    owner = paramNearGroupAdapter;
    holder = paramViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2) {
        // NearGroupAdapter tags the level icon with the URL it should show; a late load for another
        // URL is dropped.
        if (!paramString1.equals(holder.levelImage.getTag())) {
            return;
        }
        if (paramBitmap != null)
            holder.levelImage.setImageBitmap(paramBitmap);
    }
}
