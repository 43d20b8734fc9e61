package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.R;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Sets the nearby group icon once it loads, or puts the loading placeholder back on failure.
 */
final class MemberIconListener implements ImageLoadCallback
{
  final NearGroupAdapter owner;
  private final MemberViewHolder holder;

  MemberIconListener(NearGroupAdapter paramNearGroupAdapter, MemberViewHolder paramViewHolder)
  {
    owner = paramNearGroupAdapter;
    holder = paramViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap paramBitmap, String paramString1, String paramString2) {
        // NearGroupAdapter tags the icon with the URL it should show; a late load for another URL
        // is dropped.
        if (!paramString1.equals(holder.icon.getTag())) {
            return;
        }
        if (paramBitmap != null) {
            holder.icon.setImageBitmap(paramBitmap);
        }else{
            holder.icon.setImageResource(R.drawable.loading1);
        }
    }
}
