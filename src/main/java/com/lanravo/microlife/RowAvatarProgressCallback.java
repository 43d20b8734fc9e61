/*
 * Avatar callback for NearbyUserRowAdapter that also holds the progress bar of the row that
 * started the load.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class RowAvatarProgressCallback implements ImageLoadCallback
{
   final NearbyUserRowAdapter adapter;
   private final ProgressBar progressBar;

   RowAvatarProgressCallback(NearbyUserRowAdapter adapter, ProgressBar progressBar)
   {
      this.adapter = adapter;
      this.progressBar = progressBar;
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap, String tag, String imageUrl)
   {
      // The view is found by tag rather than held. A null bitmap shows the default head, and the
      // bar is hidden only while a view with that tag still exists.
      ImageView imageView = (ImageView)this.adapter.listView.findViewWithTag(tag);
      if(imageView != null)
      {
         if(bitmap != null)
            imageView.setImageBitmap(bitmap);
         else
            imageView.setImageResource(R.drawable.default_user_head);
         this.progressBar.setVisibility(View.GONE);
      }
   }
}
