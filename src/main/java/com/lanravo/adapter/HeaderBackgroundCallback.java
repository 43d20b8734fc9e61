/*
 * Image-load callback that scales an arriving bitmap to 141 by 290 and sets it as the background
 * of the row holder's headerBackground view.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

final class HeaderBackgroundCallback implements ImageLoadCallback {
    private final DiaryViewHolder holder;

    final TimelineAdapter host;

    HeaderBackgroundCallback(TimelineAdapter timelineadapter, DiaryViewHolder diaryviewholder) {
        host = timelineadapter;

        holder = diaryviewholder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // A null bitmap or a row without a headerBackground view is ignored, and the two string
        // arguments go unused.
        if (holder.headerBackground != null && bitmap != null) {
            bitmap = AppUtils.scaleBitmap(bitmap, 141, 290);
            holder.headerBackground.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
