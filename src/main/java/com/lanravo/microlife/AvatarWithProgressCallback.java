/*
 * Image-load callback for NearbyUserAdapter rows that also holds the progress bar of the row that
 * started the load. When the load finishes it finds the avatar view by tag in the adapter's list
 * and shows either the bitmap or the default head.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.widget.ImageLoadCallback;

final class AvatarWithProgressCallback implements ImageLoadCallback
{
   final NearbyUserAdapter adapter;
   private final ProgressBar progressBar;

   AvatarWithProgressCallback(NearbyUserAdapter adapter, ProgressBar progressBar)
   {
      this.adapter = adapter;
      this.progressBar = progressBar;
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap, String tag, String imageUrl)
   {
      // The view is found by tag rather than held, so a recycled row that now carries another uid
      // is left alone. When no view matches, the progress bar is not touched either.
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
