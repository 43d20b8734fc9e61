/*
 * Callback for an asynchronous image load started by ReplyItemBinder: it finds the view tagged
 * with the image key and fills it in.
 */
package com.lanravo.microlife;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.widget.ImageLoadCallback;

final class ReplyImageLoadCallback implements ImageLoadCallback {
   final ReplyItemBinder task;

   ReplyImageLoadCallback(ReplyItemBinder task) {
      this.task = task;
   }

   @Override
   public final void onImageLoaded(Bitmap bitmap, String imageKey, String url) {
      ImageView view = (ImageView)this.task.activity.listView.findViewWithTag(imageKey);
      // When no view in the list carries the tag, nothing changes, and the progress indicator
      // keeps its state.
      if(view != null) {
         if(bitmap != null) {
            view.setImageBitmap(bitmap);
         } else {
            // A null bitmap means the load produced nothing, so the default icon is shown instead.
            view.setImageResource(R.drawable.default_bang_icon);
         }

         this.task.activity.headProgress.setVisibility(8);
      }

   }
}
