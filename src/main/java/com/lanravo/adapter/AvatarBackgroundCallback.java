/*
 * Image-load callback for a timeline row: when a bitmap arrives, it scales it to 150 by 150 and
 * sets it as the background of the row holder's thumbnail view.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class AvatarBackgroundCallback implements ImageLoadCallback {
    private final DiaryViewHolder holder;

    final TimelineAdapter host;

    AvatarBackgroundCallback(TimelineAdapter timelineadapter, DiaryViewHolder diaryviewholder) {
        host = timelineadapter;

        holder = diaryviewholder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // A null bitmap or a row layout without a thumbnail view is ignored, and the two string
        // arguments are not used.
        if (holder.thumbnail != null && bitmap != null) {
            bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
            holder.thumbnail.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
