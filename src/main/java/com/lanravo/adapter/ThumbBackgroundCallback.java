/*
 * Image-load callback that scales an arriving bitmap to 150 by 150 and sets it as the background
 * of the row holder's footerBackground view.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class ThumbBackgroundCallback implements ImageLoadCallback {
    final TimelineAdapter host;

    private final DiaryViewHolder holder;

    ThumbBackgroundCallback(TimelineAdapter timelineadapter, DiaryViewHolder diaryviewholder) {
        host = timelineadapter;

        holder = diaryviewholder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // A null bitmap or a row without a footerBackground view is ignored, and the two string
        // arguments are not used.
        if (holder.footerBackground != null && bitmap != null) {
            bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
            holder.footerBackground.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
