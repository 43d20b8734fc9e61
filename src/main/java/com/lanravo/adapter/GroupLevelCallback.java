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
        // GroupItemListAdapter tags the level icon with the URL it should show; a late load for
        // another URL is dropped.
        if (!imageUrl.equals(holder.levelIcon.getTag())) {
            return;
        }
        if (bitmap != null) {
            holder.levelIcon.setImageBitmap(bitmap);
        }
    }
}
