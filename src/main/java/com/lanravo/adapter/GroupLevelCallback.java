package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.widget.ImageLoadCallback;

/**
 * Updates the group level icon once its bitmap has been loaded.
 *
 */
final class GroupLevelCallback implements ImageLoadCallback {
    private final GroupViewHolder holder;
    final GroupItemListAdapter adapter;

    GroupLevelCallback(GroupItemListAdapter adapter, GroupViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String imageUrl, String dstName) {
        if (bitmap != null) {
            holder.levelIcon.setImageBitmap(bitmap);
        }
    }
}
