/*
 * Receives a loaded bitmap for HeaderViews.bgImageC, scales it with AppUtils.scaleBitmap using 150
 * and 150, and sets the result as that view's background.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class HeaderImageListenerC implements ImageLoadCallback
{
  final MicroDiaryAdapter owner;
  private final HeaderViews holder;

  HeaderImageListenerC(MicroDiaryAdapter paramMicroDiaryAdapter, HeaderViews paramViewHolder)
  {
    owner = paramMicroDiaryAdapter;
    holder = paramViewHolder;
  }

  @Override
  public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // A missing view or a failed load (null bitmap) leaves the background as it was.
        if (holder.bgImageC != null && bitmap != null) {
            Bitmap bmpShow = AppUtils.scaleBitmap(bitmap, 150, 150);
            holder.bgImageC.setBackgroundDrawable(new BitmapDrawable(bmpShow));
        }
    }
}
