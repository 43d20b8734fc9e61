/*
 * Badge callback for NearbyUserRowAdapter. It finds the view carrying the load's tag in the
 * adapter's list and sets the bitmap only when both the view and the bitmap are non-null.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class RowAvatarImageCallback implements ImageLoadCallback
{
   final NearbyUserRowAdapter adapter;

   RowAvatarImageCallback(NearbyUserRowAdapter adapter)
   {
      this.adapter = adapter;
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap, String tag, String imageUrl)
   {
      ImageView imageView = (ImageView)this.adapter.listView.findViewWithTag(tag);
      if(imageView != null && bitmap != null)
         imageView.setImageBitmap(bitmap);
   }
}
