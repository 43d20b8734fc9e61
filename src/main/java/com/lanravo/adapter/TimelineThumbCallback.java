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
        // avatarView is null. MicroDiaryMultiAdapter tags the view with the url it shows, the key
        // of its load; a late load for another url is dropped.
        if (bitmap != null && s.equals(holder.avatarView.getTag())) {
            bitmap = AppUtils.scaleBitmap(bitmap, 150, 150);
            holder.avatarView.setImageBitmap(bitmap);
        }
    }
}
