package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.microlife.AppUtils;
import com.lanravo.widget.ImageLoadCallback;

/**
 * Puts a loaded timeline image, scaled to 150 by 150, into the avatar view.
 */
final class TimelineThumbCallback implements ImageLoadCallback {
    private final MicroDiaryMultiViewHolder holder;

    final MicroDiaryMultiAdapter host;

    TimelineThumbCallback(MicroDiaryMultiAdapter adapter, MicroDiaryMultiViewHolder viewHolder) {
        host = adapter;

        holder = viewHolder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String s, String s1) {
        // A null bitmap is ignored. Unlike the other callbacks, this one does not check whether
        // avatarView is null.
        if (bitmap != null) {
            bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
            holder.avatarView.setImageBitmap(bitmap);
        }
    }
}
